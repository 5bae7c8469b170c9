package app.nav

import androidx.navigation.NavBackStackEntry
import app.tester.ui.AppViewModel
import com.talretix.tester.model.App
import kotlinx.coroutines.CoroutineScope

// Consumes the app handed back through the saved state and applies it to the app list
class AppStateUpdater(
    val backStackEntry: NavBackStackEntry,
    val viewModel: AppViewModel,
    val app: App?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The key is cleared before the app is applied, so a later read finds nothing and the same
        // app is not added twice. The captured parameter still holds it.
        backStackEntry.savedStateHandle.remove<App>("app")
        if (app != null) {
            // "testing" puts the app at the front, "done" removes the listed app with the same id, and
            // other states leave the list unchanged.
            when (app.state) {
                "testing" -> viewModel.apps.value = listOf(app).plus(viewModel.apps.value)
                "done" -> viewModel.apps.value = viewModel.apps.value.filter { it.id != app.id }
                else -> Unit
            }
        }
    }
}
