package app.feedback

import androidx.compose.runtime.mutableStateListOf
import com.talretix.tester.model.Feedback
import kotlinx.coroutines.CoroutineScope

// Loads the feedback entries for the query and publishes them as the view model's UI state
internal fun loadFeedbackListBlock(
    viewModel: FeedbackViewModel,
    query: String
): suspend CoroutineScope.() -> Unit = {
    val result = viewModel.feedbackRepo.search(query)
    if (result.isEmpty()) {
        // An empty search result becomes EmptyState, so the screen shows the empty message
        // rather than an empty list.
        viewModel.uiState.value = EmptyState
    } else {
        // The result goes into a snapshot list, so later additions or removals recompose the
        // screen without a new state.
        val list = mutableStateListOf<Feedback>()
        list.addAll(result)
        viewModel.uiState.value = DoneState(list)
    }
}
