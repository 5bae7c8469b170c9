/*
 * Starts a coroutine tied to the composition that shows each toast event from the shared flow
 * using the current Android context. The second overload runs the same composable with a given
 * composer and change bits.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.flow.SharedFlow

/** Shows each message of [flow] while the screen is on. */
@Composable
fun ShowToast(flow: SharedFlow<ToastEventHandler>) {
    // The flow is the effect's only key, so the coroutine restarts only when a different flow is
    // passed.
    LaunchedEffect(flow, ShowToastCoroutine(flow, LocalContext.current))
}

@Suppress("UNCHECKED_CAST")
@JvmName("ShowToastCompiled")
internal fun ShowToast(flow: SharedFlow<ToastEventHandler>, composer: Composer, changed: Int) =
    (@Composable { ShowToast(flow) } as (Composer, Int) -> Unit)(composer, changed)
