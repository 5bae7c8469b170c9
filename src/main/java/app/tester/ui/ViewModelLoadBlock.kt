package app.tester.ui

import app.ui.UserStateCallback
import kotlinx.coroutines.CoroutineScope

class ViewModelLoadBlock(
    private val viewModel: AppViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends while the user flow is collected; each value goes to UserStateCallback.
        viewModel.authRepo.userState.collect(UserStateCallback(viewModel, 1))
    }
}
