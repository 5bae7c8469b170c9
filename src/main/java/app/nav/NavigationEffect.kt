package app.nav

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

/**
 * Passes every value emitted by [navTo] to [navigateTo]; a newer value
 * cancels the handling of the previous one.
 */
@Composable
fun <T> NavigationEffect(navTo: Flow<T>, navigateTo: (T) -> Unit) {
    // Keyed on navTo, so a new flow instance cancels this collection and starts another.
    LaunchedEffect(navTo) {
        navTo.collectLatest {
            navigateTo(it)
        }
    }
}
