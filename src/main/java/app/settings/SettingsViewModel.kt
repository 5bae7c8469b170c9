/*
 * Holds the settings screen's state for Compose: a snapshot list of menu items and an observable
 * dialog state. Construction logs a screen view and starts collecting the profile repository's
 * user state in the view model scope. Deactivation and sign-out each log an analytics event, run
 * the repository call on its I/O dispatcher, then navigate back and show a confirmation message.
 * Menu clicks and dialog actions are handed to handler objects.
 */
package app.settings

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.structuralEqualityPolicy
import app.profile.ProfileRepository
import app.ui.UserStateCallback
import app.message.MessageEvent
import app.nav.BackRoute
import app.settings.state.SettingsState
import app.base.BaseViewModel
import com.talretix.tester.R
import app.ui.MenuAction
import app.ui.MenuItem
import textfield.TextFieldEventHandler
import app.tester.ui.ViewModelActionHandler

import android.content.pm.PackageInfo
import android.os.Bundle

import androidx.lifecycle.viewModelScope

import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SettingsViewModel(
    val authRepo: ProfileRepository,
    val packageInfo: PackageInfo,
    val analytics: FirebaseAnalytics,
) : BaseViewModel() {
    val items = SnapshotStateList<MenuItem>()
    /**
     * Structural equality means assigning a state equal to the current one does not notify
     * readers.
     */
    val dialogState = mutableStateOf<SettingsState>(SettingsState.Idle, structuralEqualityPolicy())

    init {
        val bundle = Bundle()
        bundle.putString("screen_name", "settings")
        analytics.logEvent("screen_view", bundle)

        // Collects the repository's user state for as long as the view model lives.
        viewModelScope.launch {
            authRepo.userState.collect(UserStateCallback(this@SettingsViewModel, 6))
        }
    }

    fun deactivate() = viewModelScope.launch {
            analytics.logEvent("deactivate", null)
            // The state returns to Idle before the I/O call starts.
            dialogState.value = SettingsState.Idle
            withContext(authRepo.ioDispatcher) {
                authRepo.deactivate()
            }
            navigate(BackRoute(Unit))
            showMessage(MessageEvent(R.string.deactivation_successful))
        }

    fun signOut() = viewModelScope.launch {
            analytics.logEvent("sign_out", null)
            with(authRepo) {
                withContext(ioDispatcher) {
                    authRepo.signOut()
                }
                // Unlike deactivate, the message is shown before navigating back.
                showMessage(MessageEvent(R.string.sign_out_successful))
                navigate(BackRoute(Unit))
            }
        }

    fun onClickMenu(item: MenuAction) {
        TextFieldEventHandler(this, "onClickMenu", 14).invoke(item)
    }

    /** The deactivation confirm's OK and its dismissal. */
    fun onClickDeactivate() = ViewModelActionHandler(13, this).invoke()

    fun onDismissDialog() = ViewModelActionHandler(14, this).invoke()
}
