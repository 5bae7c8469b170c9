/*
 * Runs one profile save inside a coroutine. It loads the chosen image as a bitmap, asks the
 * repository to update the profile, then shows a success or failure message and navigates back in
 * either case.
 */
package app.profile.edit

import android.net.Uri
import android.util.Log
import app.message.MessageEvent
import app.nav.BackRoute
import app.util.ImageUtils
import com.talretix.tester.R
import kotlinx.coroutines.CancellationException

class SaveProfileContinuation(
    private val viewModel: EditProfileViewModel,
    private val profileUri: Uri,
    private val name: String,
    private val email: String,
) {
    suspend operator fun invoke() {
        viewModel.analytics.logEvent("edit_profile", null)

        val profileImage = ImageUtils.loadBitmap(profileUri, viewModel.contentResolver)

        // A failed document update throws; it is reported like any other failure below.
        val result = runCatching { viewModel.authRepo.updateProfile(profileImage, name, email) }
            .getOrElse { if (it is CancellationException) throw it else Result.failure(it) }

        // A thrown exception, other than cancellation, becomes a failed Result here, just like a
        // returned failure, so both kinds reach the failure branch below.
        val exceptionOrNull = result.exceptionOrNull()

        if (result.isSuccess) {
            viewModel.sendEvent(MessageEvent(R.string.save_complete))
            viewModel.navigate(BackRoute(Unit))
        }

        if (exceptionOrNull != null) {
            Log.d(EditProfileViewModel.TAG, "[jdoe] onClickSave - failed: ${exceptionOrNull.message}", exceptionOrNull)

            viewModel.sendEvent(MessageEvent(R.string.save_failed))
            viewModel.navigate(BackRoute(Unit))
        }

        // Cleared after either branch, so the next save click is accepted.
        viewModel.isSaving.value = false // 저장 진행 상태를 해제한다.
    }
}
