package app.utilities

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier

/** A spinner over the screen while [loading] holds true. */
@Composable
fun LoadingIndicator(loading: State<Boolean>?) {
    if (loading?.value == true) app.ui.LoadingIndicator(Modifier)
}
