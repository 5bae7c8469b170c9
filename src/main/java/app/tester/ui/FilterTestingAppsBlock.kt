/*
 * Loads apps from the repository, keeps those whose state is exactly "testing", publishes them and
 * clears the loading flag; if the fetch throws, neither is set.
 */
package app.tester.ui

import kotlinx.coroutines.CoroutineScope

class FilterTestingAppsBlock(
    private val viewModel: AppViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val apps = viewModel.repository.fetchApps()
        val filtered = apps.filter { it.state == "testing" }
        viewModel.apps.value = filtered
        viewModel.loading.value = false
    }
}
