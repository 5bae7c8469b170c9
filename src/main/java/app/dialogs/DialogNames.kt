package app.dialogs

typealias ButtonLabel = TextLabel

/** The single button label of the notice dialog. */
object DialogSingletons {
    val buttonContent: Any = ButtonLabelContent
}
