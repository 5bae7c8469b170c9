/*
 * Holds the main screen's state, sets up notifications and drives in-app updates. Construction
 * creates a high-importance notification channel, then launches config loading and a profile
 * refresh side by side in viewModelScope. startInAppUpdate builds AppUpdateOptions and starts the
 * Play update flow through the given activity once per AppUpdateInfo. For type 0 it first
 * registers installListener. onClickUpdate and hidePopup hand codes 17 and 18 to
 * ViewModelActionHandler.
 */
package app.di

import app.tester.ui.ViewModelActionHandler
import app.update.AppUpdateStatus
import app.profile.ProfileRepository
import app.config.ConfigRepository
import app.base.BaseViewModel
import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.viewModelScope
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.appupdate.markUpdateInfoUsed
import com.google.android.play.core.appupdate.updateInfoUsed
import com.google.android.play.core.appupdate.updatePendingIntent
import com.talretix.tester.R
import kotlinx.coroutines.launch

class MainViewModel(
    val context: Context,
    notificationManager: NotificationManagerCompat,
    val authRepo: ProfileRepository,
    val configRepo: ConfigRepository,
    val appUpdateManager: AppUpdateManager,
) : BaseViewModel() {
    /**
     * Structural equality means writing a value equal to the current one does not notify readers.
     */
    val state = mutableStateOf(null, structuralEqualityPolicy())

    /** The update waiting for the user; the main screen shows its popup while it is set. */
    val updateStatus = mutableStateOf<AppUpdateStatus?>(null, structuralEqualityPolicy())

    /**
     * Built with this view model and registered on appUpdateManager when a type 0 update starts.
     */
    val installListener = InstallStateListener(this)

    init {
        // The channel id is fixed, so creating the view model again reuses the same system channel
        // instead of adding another.
        val channel = NotificationChannel(
            "channel-tester20",
            context.getString(R.string.notification_channel_name),
            NotificationManager.IMPORTANCE_HIGH,
        ).apply {
            description = context.getString(R.string.notification_channel_description)
        }
        notificationManager.createNotificationChannel(channel)
        // The two launches run concurrently; the profile refresh does not wait for the config
        // load.
        viewModelScope.launch {
            configRepo.load()
        }
        viewModelScope.launch { refreshAuth(this@MainViewModel) }
    }

    fun startInAppUpdate(activity: Activity, appUpdateInfo: AppUpdateInfo?, type: Int) {
        if (type == 0) {
            // Type 0 is the flexible flow, whose progress is reported through install state
            // listeners; registration is synchronized on the shared manager.
            synchronized(appUpdateManager) {
                appUpdateManager.registerListener(installListener)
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
        // The update is never allowed to delete asset packs.
        val options = AppUpdateOptions.newBuilder(type).setAllowAssetPackDeletion(false).build()
        // An update info can start the update flow only once.
        if (appUpdateInfo != null && updatePendingIntent(appUpdateInfo, options) != null && !updateInfoUsed(appUpdateInfo)) {
            // Marking the info used before launching means a second call with the same info skips
            // the launch.
            markUpdateInfoUsed(appUpdateInfo)
            // The intent is looked up again here; the null check above guards the !!. The result
            // comes back to the activity under request code 20240723.
            activity.startIntentSenderForResult(
                updatePendingIntent(appUpdateInfo, options)!!.intentSender,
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
