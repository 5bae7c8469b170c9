/*
 * Wraps one of five composables as a Composer-taking function, so it can be re-invoked with the
 * argument it captured; kind picks the target, and any other kind falls through to NavigationMenu.
 */
package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import kotlinx.coroutines.flow.SharedFlow

class ParamCallbackLambda(
    val captured: Any,
    val changedBits: Int,
    val kind: Int
) : Function2<Composer, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            // Ignores the incoming changed value and reuses the captured bits with the lowest bit
            // set.
            0 -> ShowToast(captured as SharedFlow<ToastEventHandler>, composer, updateChangedFlags(changedBits or 1))
            1 -> RemoteIcon(captured as String, composer, updateChangedFlags(changedBits or 1))
            2 -> LoadingIndicator(captured as Modifier, composer, updateChangedFlags(changedBits or 1))
            3 -> ActionButton(captured as () -> Unit, composer, updateChangedFlags(changedBits or 1))
            else -> NavigationMenu(captured as (Any?) -> Unit, composer, updateChangedFlags(changedBits or 1))
        }
    }
}
