package app.tester.viewmodel

import com.talretix.tester.model.Tester

/** Reloads the user's record when a tester of this app was saved (applied, rewarded, approved). */
class TesterReloader(val viewModel: TesterViewModel) : suspend (Tester) -> Unit {
    override suspend fun invoke(tester: Tester) {
        if (tester.appId == viewModel.app.id) viewModel.loadTester()
    }
}
