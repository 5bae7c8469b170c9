package app.state

/** The app details' notification notice: shown once the permission was denied, until dismissed. */
sealed interface NoticeState

object NoticeShown : NoticeState

object NoticeDismissed : NoticeState
