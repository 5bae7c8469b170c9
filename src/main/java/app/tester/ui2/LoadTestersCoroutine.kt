/*
 * Fetches testers for appId and testerState, then publishes TestersEmpty or a snapshot list that
 * Compose observes when entries are later removed.
 */
package app.tester.ui2

import androidx.compose.runtime.mutableStateListOf

internal suspend fun TesterViewModel.loadTesters() {
    val appliedTesterQuery = testerRepo.getTesters(appId, testerState)

    if (appliedTesterQuery.isEmpty()) {
        uiState.value = TestersEmpty
    } else {
        uiState.value = TestersLoaded(mutableStateListOf(*appliedTesterQuery.toTypedArray()))
    }
}
