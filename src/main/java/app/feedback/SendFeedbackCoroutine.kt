package app.feedback

import androidx.compose.runtime.mutableStateListOf
import com.talretix.tester.model.Feedback
import kotlinx.coroutines.withContext

internal suspend fun sendFeedback(vm: FeedbackViewModel, text: String) {
    vm.analytics.logEvent("send_feedback", null)

    val app = vm.app
    val feedback = Feedback(
        appId = app.id,
        appOwnerId = app.ownerId,
        userId = vm.user.id,
        name = vm.user.name,
        profileImg = vm.user.profileImg,
        comment = text.trim()
    )

    // Add the feedback to the server. If nothing comes back, just return.
    val newFeedback = withContext(vm.feedbackRepo.ioDispatcher) {
        vm.feedbackRepo.addFeedback(feedback)
    } ?: return

    // Update UI accordingly.
    val value = vm.uiState.value
    // Any other state, such as LoadingState, leaves the UI unchanged even though the server
    // accepted the feedback.
    if (value is EmptyState) {
        vm.uiState.value = DoneState(mutableStateListOf(newFeedback))
    } else if (value is DoneState) {
        // Index 0 puts the newest feedback at the top of the shown list.
        value.list.add(0, newFeedback)
    }
}
