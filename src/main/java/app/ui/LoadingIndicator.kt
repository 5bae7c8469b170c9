/*
 * Forwards to the loading indicator in app.feedback with the given modifier. The second overload
 * makes the same call with a given composer and change bits.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

@Composable
fun LoadingIndicator(modifier: Modifier) {
    app.feedback.LoadingIndicator(modifier)
}

@Suppress("UNCHECKED_CAST")
@JvmName("LoadingIndicatorCompiled")
internal fun LoadingIndicator(modifier: Modifier, composer: Composer, changed: Int) =
    (@Composable { LoadingIndicator(modifier) } as (Composer, Int) -> Unit)(composer, changed)
