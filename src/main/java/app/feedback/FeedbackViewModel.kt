/*
 * Holds the feedback screen for one app. Creation logs a screen view and starts loadFeedbackList
 * for the app's id, and delete and send clicks launch suspend helpers in viewModelScope. The app
 * comes from the saved-state key app and the user from the profile repository, and construction
 * fails if either is null. uiState starts as LoadingState; the helpers switch it between
 * EmptyState and DoneState or edit DoneState's list in place.
 */
package app.feedback

import android.os.Bundle
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.profile.ProfileRepository
import app.base.BaseViewModel
import app.data.FeedbackRepository
import com.talretix.tester.model.App
import com.talretix.tester.model.Feedback
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

@HiltViewModel
class FeedbackViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    internal val feedbackRepo: FeedbackRepository,
    authRepo: ProfileRepository,
    internal val analytics: FirebaseAnalytics
) : BaseViewModel() {
    internal val app = requireNotNull(savedStateHandle.get<App>("app"))
    val uiState = mutableStateOf<UiState>(LoadingState)
    internal val user = requireNotNull(authRepo.userState.value)

    init {
        val params = Bundle()
        params.putString(FirebaseAnalytics.Param.SCREEN_NAME, "feedbacks")
        analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params)

        val appId = app.id
        viewModelScope.launch {
            loadFeedbackList(appId)
        }
    }

    private suspend fun loadFeedbackList(appId: String) = coroutineScope {
        // The block from loadFeedbackListBlock runs with this coroutineScope, so loading finishes
        // only when its child coroutines do.
        loadFeedbackListBlock(this@FeedbackViewModel, appId)(this)
    }

    fun onClickDelete(feedback: Feedback) {
        val state = uiState.value
        // Deletes are ignored outside DoneState; the captured state is passed along so
        // dismissFeedback edits that list.
        if (state is DoneState) {
            viewModelScope.launch { dismissFeedback(this@FeedbackViewModel, feedback, state) }
        }
    }

    fun onClickSend(text: String) {
        viewModelScope.launch { sendFeedback(this@FeedbackViewModel, text) }
    }
}
