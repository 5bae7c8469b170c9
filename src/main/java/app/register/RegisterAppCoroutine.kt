/*
 * Builds an AppWithBitmap from the trimmed form text, the icon bitmap read through
 * contentResolver, the user id and the option's email, then registers it.
 */
package app.register

import android.net.Uri
import app.model.AppWithBitmap
import app.util.ImageUtils
import googlegroups.GoogleGroupsEmail
import googlegroups.GoogleGroupsOption

internal suspend fun RegisterAppViewModel.registerAppCoroutine(
    appName: String,
    appUrl: String,
    appDescription: String,
    iconUri: Uri,
    method: GoogleGroupsOption
) {
    // Throws IllegalStateException when userState holds null; any option other than
    // GoogleGroupsEmail stores an empty email.
    val app = AppWithBitmap(
        appName.trim(),
        appUrl.trim(),
        appDescription.trim(),
        ImageUtils.loadBitmap(iconUri, contentResolver),
        (authRepo.userState.value ?: error("Required value was null.")).id,
        if (method is GoogleGroupsEmail) method.email else ""
    )

    registerApp(app)
}
