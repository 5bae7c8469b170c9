/*
 * Holds the repository, content resolver and analytics for the profile edit screen and logs a
 * screen view once when created. Each save request is handed to EditProfileCallback, which
 * launches SaveProfileContinuation.
 */
package app.profile.edit

import android.content.ContentResolver
import android.net.Uri
import android.os.Bundle
import androidx.compose.runtime.mutableStateOf
import app.base.BaseViewModel
import app.profile.ProfileRepository
import com.google.firebase.analytics.FirebaseAnalytics

class EditProfileViewModel(
    val authRepo: ProfileRepository,
    val contentResolver: ContentResolver,
    val analytics: FirebaseAnalytics,
) : BaseViewModel() {
    companion object {
        const val TAG = "EditProfileViewModel"
    }

    /**
     * Compose can observe this flag. EditProfileCallback sets it to true and
     * SaveProfileContinuation clears it, so it blocks repeat saves in between.
     */
    val isSaving = mutableStateOf(false) // 저장 진행 중 여부

    init {
        analytics.logEvent(
            FirebaseAnalytics.Event.SCREEN_VIEW,
            Bundle().apply { putString(FirebaseAnalytics.Param.SCREEN_NAME, "edit_profile") },
        )
    }

    fun onClickSave(profileUri: Uri, name: String, email: String) {
        EditProfileCallback(3, 0, EditProfileViewModel::class.java, this, "onClickSave", "").invoke(profileUri, name, email)
    }
}
