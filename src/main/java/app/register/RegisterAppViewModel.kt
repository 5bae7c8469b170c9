/*
 * Holds the register screen's Compose state, which is the chosen Google Groups option and the
 * dialog state. Construction needs a signed-in user, opens with NotEnoughPoints below 10 points,
 * and logs a screen view. registerApp runs the use case and emits a BackRoute event carrying the
 * created App on success or null on failure. onClickRegister sends the form into the Confirm
 * dialog through RegisterAppAdapter.
 */
package app.register

import android.content.ContentResolver
import android.net.Uri
import android.os.Bundle
import app.base.BaseViewModel
import app.model.AppWithBitmap
import app.nav.BackRoute
import app.profile.ProfileRepository
import app.register.state.RegisterState
import app.usecase.RegisterAppUseCase
import com.talretix.tester.model.App
import com.google.firebase.analytics.FirebaseAnalytics
import googlegroups.GoogleGroupsOption
import googlegroups.NoGoogleGroups
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy

public class RegisterAppViewModel(
    public val authRepo: ProfileRepository,
    public val contentResolver: ContentResolver,
    public val registerApp: RegisterAppUseCase,
    public val analytics: FirebaseAnalytics,
) : BaseViewModel() {
    /**
     * Structural equality means assigning an equal value is not treated as a change, so it causes
     * no recomposition.
     */
    public val formState = mutableStateOf<GoogleGroupsOption>(NoGoogleGroups, structuralEqualityPolicy())
    public val dialogState = mutableStateOf<RegisterState>(RegisterState.Idle, structuralEqualityPolicy())

    init {
        val user =
            checkNotNull(authRepo.userState.value)
        // For example, a user with 9 points sees NotEnoughPoints at once, while 10 or more leaves
        // Idle.
        if (user.point < 10) {
            dialogState.value = RegisterState.NotEnoughPoints
        }
        val bundle = Bundle()
        bundle.putString("screen_name", "register_app")
        analytics.logEvent("screen_view", bundle)
    }

    internal suspend fun registerApp(app: AppWithBitmap) {
        analytics.logEvent("register_app", null)
        val result: kotlin.Result<App> = registerApp.execute(app)
        if (result.isSuccess) {
            sendEvent(BackRoute(result.getOrNull() as App))
        }
        // A Result is either a success or a failure, so exactly one of the two sends runs.
        if (result.exceptionOrNull() != null) {
            sendEvent(BackRoute(null))
        }
    }

    /** The submitted form: kept for the confirm dialog. */
    fun onClickRegister(uri: Uri?, name: String, url: String, description: String, option: GoogleGroupsOption) {
        RegisterAppAdapter(5, 0, RegisterAppViewModel::class.java, this, "onClickRegister", "").invoke(uri, name, url, description, option)
    }
}
