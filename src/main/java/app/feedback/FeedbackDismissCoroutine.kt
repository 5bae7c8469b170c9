package app.feedback

import com.talretix.tester.model.Feedback
import kotlinx.coroutines.withContext

internal suspend fun dismissFeedback(
    vm: FeedbackViewModel,
    feedback: Feedback,
    dismissed: DoneState
) {
    // Delete feedback from server.
    withContext(vm.feedbackRepo.ioDispatcher) {
        vm.feedbackRepo.removeFeedback(feedback)
    }

    // Remove feedback from the shown list.
    dismissed.list.remove(feedback)

    // If no feedback left, update UI accordingly.
    if (dismissed.list.isEmpty()) {
        // An empty list switches back to EmptyState, so the next sent feedback starts a fresh
        // DoneState.
        vm.uiState.value = EmptyState
    }
}
