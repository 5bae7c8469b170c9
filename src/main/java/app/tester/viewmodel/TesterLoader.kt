/*
 * Chooses the tester state for the current user: the app owner sees a count of applied testers,
 * and anyone else sees their own tester record.
 */
package app.tester.viewmodel

import androidx.lifecycle.viewModelScope
import app.tester.state.TesterState
import kotlinx.coroutines.launch

class TesterLoader(
    private val userId: String,
    private val viewModel: TesterViewModel
) {
    suspend fun load() {
        // For the owner, the query runs in a new coroutine on viewModelScope, so load() can return
        // before the count is set.
        if (userId == viewModel.app.ownerId) viewModel.viewModelScope.launch {
            val applied = viewModel.dataSource.getTesters(viewModel.app.id, "applied")
            viewModel.setState(TesterState.Count(applied.size))
        } else {
            val tester = viewModel.dataSource.getTester(viewModel.app.id, userId)
            // A missing tester record becomes TesterState.NoTester rather than null.
            viewModel.setState(tester?.let { TesterState.Loaded(it) } ?: TesterState.NoTester)
        }
    }
}
