package app.tester.ui2

/** The labels of the tester dialog's two buttons: dismiss and approve. */
object ButtonContents {
    val firstButton: Any = ButtonLambda.TEXT_BUTTON
    val secondButton: Any = ButtonLambda.BUTTON
}
