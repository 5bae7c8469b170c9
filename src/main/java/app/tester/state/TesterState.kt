package app.tester.state

import com.talretix.tester.model.Tester

/**
 * The app details' states: uiState holds what the signed-in user is to this app (no record, a tester
 * record, or the owner's applied count); storeState holds the store link's progress.
 */
sealed class TesterState {
    object Idle : TesterState()
    object Loading : TesterState()
    object Error : TesterState()

    /** The user has not applied to test this app. */
    object NoTester : TesterState()

    class Loaded(val tester: Tester) : TesterState()

    /** The owner's view: how many testers applied. */
    class Count(val count: Int) : TesterState()
}
