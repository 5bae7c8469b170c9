/*
 * Invoking it with the five form values casts its bound receiver to RegisterAppViewModel and
 * replaces that model's dialog state with a Confirm state that carries all five values unchanged.
 */
package app.register

import android.net.Uri
import app.register.state.RegisterState
import googlegroups.GoogleGroupsOption
import kotlin.jvm.internal.FunctionReferenceImpl

// Function reference that moves the entered app data into the confirmation state.
internal class RegisterAppAdapter(
    arity: Int,
    flags: Int,
    owner: Class<*>,
    receiver: Any?,
    name: String,
    signature: String
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Uri?, String, String, String, GoogleGroupsOption) -> Any? {
    override fun invoke(
        uriParam: Uri?,
        nameParam: String,
        urlParam: String,
        descriptionParam: String,
        emailParam: GoogleGroupsOption
    ): Any {
        // The cast throws ClassCastException for any other receiver; onClickRegister always binds
        // the view model itself.
        val receiver = this.receiver as RegisterAppViewModel
        receiver.dialogState.value = RegisterState.Confirm(uriParam, nameParam, urlParam, descriptionParam, emailParam)
        return Unit
    }
}
