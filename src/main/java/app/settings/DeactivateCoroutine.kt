package app.settings

import kotlinx.coroutines.CoroutineScope

/** The confirmed deactivation as a coroutine block (the trailing argument is the compiled form's completion). */
class DeactivateCoroutine(
    private val viewModel: SettingsViewModel,
    completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.deactivate().join()
    }
}
