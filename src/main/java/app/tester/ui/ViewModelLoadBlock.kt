package app.tester.ui

import app.tester.flow.UserFlowCollector
import kotlinx.coroutines.CoroutineScope

class ViewModelLoadBlock(
    private val viewModel: AppViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends while the user flow is collected; each value goes to UserFlowCollector.
        viewModel.state.user.collect(UserFlowCollector(viewModel, 1))
    }
}
