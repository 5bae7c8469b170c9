package app.register

import app.dialog.NoDialog
import app.nav.BackRoute

class NavigateCallback internal constructor(private val viewModel: RegisterAppViewModel, private val navigateTo: (BackRoute) -> Unit) :
    () -> Any {
    /**
     * Clears the dialog before navigating back with no registered app.
     */
    override fun invoke(): Any {
        viewModel.resultState.value = NoDialog
        navigateTo(BackRoute(null))
        return Unit
    }
}
