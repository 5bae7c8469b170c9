package app.di

import state.ComposeUtil
import state.Policies
import update.ConfigProvider
import update.UpdateInfo
import update.UpdateOptions
import update.listeners
import update.pendingIntentFor
import update.used
import app.tester.ui.ViewModelActionHandler
import app.update.AppUpdateStatus
import app.profile.ProfileRepository
import config.ConfigRepository
import base.ViewModel
import notification.NotificationChannelHelper
import notification.NotificationManagerWrapper
import notification.manager
import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class MainViewModel(
    val context: Context,
    notificationManager: NotificationManagerWrapper,
    val authRepo: ProfileRepository,
    val configRepo: ConfigRepository,
    val appUpdateManager: ConfigProvider,
) : ViewModel() {
    val state = ComposeUtil.createState(null, Policies.DEFAULT)

    /** The update waiting for the user; the main screen shows its popup while it is set. */
    val updateStatus = ComposeUtil.createState<AppUpdateStatus?>(null, Policies.DEFAULT)

    val installListener = TesterViewModel(this)

    init {
        val channel = NotificationChannel(
            "channel-tester20",
            context.getString(2131755338),
            NotificationManager.IMPORTANCE_HIGH,
        ).apply {
            description = context.getString(2131755337)
        }
        NotificationChannelHelper.createChannel(notificationManager.manager, channel)
        // The config load runs in viewModelScope, so it is cancelled when the view model is
        // cleared.
        viewModelScope.launch {
            configRepo.load()
        }
        viewModelScope.launch { refreshAuth(this@MainViewModel) }
    }

    /**
     * Only type 0 registers the install listener; every type can still launch the update flow.
     */
    fun startInAppUpdate(activity: Activity, appUpdateInfo: UpdateInfo?, type: Int) {
        if (type == 0) {
            // Synchronizing on the manager serializes this registration with any other code that
            // locks on the same object.
            synchronized(appUpdateManager) {
                appUpdateManager.listeners.register(installListener)
            }
        }
        // Required-property check of the update options; both bits are always set here.
        val setProperties = (0 or 1) or 2
        if (setProperties != 3) {
            val missing = StringBuilder()
            if ((setProperties and 1) == 0) {
                missing.append(" appUpdateType")
            }
            if ((setProperties and 2) == 0) {
                missing.append(" allowAssetPackDeletion")
            }
            throw IllegalStateException("Missing required properties:" + missing.toString())
        }
        val options = UpdateOptions(type, false)
        // An update info can start the update flow only once.
        if (appUpdateInfo != null && appUpdateInfo.pendingIntentFor(options) != null && !appUpdateInfo.used) {
            // The info is marked used before the flow is launched, so a second call with the same
            // info does nothing.
            appUpdateInfo.used = true
            // The result comes back through onActivityResult with this request code; no fill-in
            // intent, flags or options are passed.
            activity.startIntentSenderForResult(
                appUpdateInfo.pendingIntentFor(options)!!.intentSender,
                20240723,
                null,
                0,
                0,
                0,
                null,
            )
        }
    }

    fun onClickUpdate() = ViewModelActionHandler(17, this).invoke()

    fun hidePopup() = ViewModelActionHandler(18, this).invoke()
}
