/*
 * Holds the tester screen's state and actions. It reads testerState and appId from the saved
 * state, logs a screen view and starts loading in init. It also removes approved testers from the
 * loaded list before approving them in the background, and copies emails to the injected
 * clipboard.
 */
package app.tester.ui2

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.tester.TesterDataSource
import app.base.BaseViewModel
import com.talretix.tester.model.Tester
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class TesterViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    val testerRepo: TesterDataSource,
    val clipboardManager: ClipboardManager,
    val analytics: FirebaseAnalytics
) : BaseViewModel() {

    /**
     * A missing testerState defaults to "applied"; appId has no default, and requireNotNull throws
     * when it is absent.
     */
    val testerState: String = savedStateHandle.get<String>("testerState") ?: "applied"
    val appId: String = requireNotNull(savedStateHandle.get<String>("appId"))
    /**
     * Starts as Idle, so the screen shows a spinner until loadTesters replaces it.
     */
    val uiState = mutableStateOf<TestersState>(TestersIdle)

    /** The clipboard, under the name the copy handler reads. */

    init {
        val bundle = Bundle()
        bundle.putString("screen_name", "testers")
        bundle.putString("testerState", testerState)
        analytics.logEvent("screen_view", bundle)

        viewModelScope.launch {
            loadTesters()
        }
    }

    @Suppress("SpellCheckingInspection")
    fun onClickApprove(tester: Tester) {
        // Does nothing unless a list is loaded. Removing the tester first updates the UI at once
        // and lets approveTester see the shortened list when it decides on the empty state.
        val testers = uiState.value as? TestersLoaded ?: return
        testers.testers.remove(tester)
        viewModelScope.launch {
            approveTester(tester, testers)
        }
    }

    fun onClickCopyTesterEmail(email: String) {
        clipboardManager.setPrimaryClip(ClipData.newPlainText("email", email))
    }
}
