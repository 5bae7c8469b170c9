package app.feedback

/** The feedback screen's state: loading, empty, or the loaded list ([DoneState]). */
sealed class UiState

object LoadingState : UiState()

/** No feedback: the screen shows the empty message. */
object EmptyState : UiState()
