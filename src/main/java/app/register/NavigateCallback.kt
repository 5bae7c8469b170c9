/*
 * When invoked, resets the dialog state to Idle, then navigates with a BackRoute holding null, and
 * returns Unit.
 */
package app.register

import app.register.state.RegisterState
import app.nav.BackRoute

class NavigateCallback internal constructor(private val viewModel: RegisterAppViewModel, private val navigateTo: (BackRoute) -> Unit) :
    () -> Any {
    override fun invoke(): Any {
        viewModel.dialogState.value = RegisterState.Idle
        navigateTo(BackRoute(null))
        return Unit
    }
}
