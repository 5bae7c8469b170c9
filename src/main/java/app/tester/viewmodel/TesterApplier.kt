/*
 * Submits a tester application and reports the outcome to the UI through the state and a message
 * event.
 */
package app.tester.viewmodel

import app.message.MessageEvent
import app.tester.state.TesterState
import com.talretix.tester.R
import com.talretix.tester.model.Tester

class TesterApplier(
    private val viewModel: TesterViewModel,
    private val tester: Tester
) {
    suspend fun apply() {
        viewModel.analytics.logEvent("apply_tester", null)
        val result = viewModel.dataSource.applyTester(tester)

        if (result.isSuccess) {
            viewModel.setState(TesterState.Loaded(result.getOrThrow()))
            viewModel.sendEvent(MessageEvent(R.string.apply_test_success_message))
        }
        // A Result is either a success or a failure, so exactly one of the two messages is sent.
        if (result.exceptionOrNull() != null) viewModel.sendEvent(MessageEvent(R.string.apply_tester_failed_message))
    }
}
