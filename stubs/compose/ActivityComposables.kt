// activity-compose's BackHandler in compiled form.
package compose

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

object ActivityComposables {
    /** Bit 0 of [default] leaves enabled at true. */
    @Suppress("UNCHECKED_CAST")
    fun backHandler(enabled: Boolean, onBack: () -> Unit, composer: Composer, changed: Int, default: Int) =
        (@Composable { BackHandler(default and 1 != 0 || enabled, onBack) } as (Composer, Int) -> Unit)(composer, changed)
}
