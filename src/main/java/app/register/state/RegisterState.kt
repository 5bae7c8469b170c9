package app.register.state

import android.net.Uri
import googlegroups.GoogleGroupsOption

/** The register screen's dialog. */
sealed class RegisterState {
    object Idle : RegisterState()

    /** Fewer than 10 points: registering is not possible. */
    object NotEnoughPoints : RegisterState()

    object Error : RegisterState()

    /** The entered app, to be confirmed before it is uploaded. */
    class Confirm(
        val uri: Uri?,
        val appName: String,
        val packageName: String,
        val desc: String,
        val method: GoogleGroupsOption,
    ) : RegisterState()
}
