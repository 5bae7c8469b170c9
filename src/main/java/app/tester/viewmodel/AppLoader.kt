/*
 * Loads the app into appState once, then runs a TesterReloader for each data source change,
 * cancelling any run still in progress.
 */
package app.tester.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class AppLoader(
    val viewModel: TesterViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        val app = viewModel.loadApp()
        viewModel.appState.value = app

        viewModel.dataSource.changes.collectLatest(TesterReloader(viewModel))
    }
}
