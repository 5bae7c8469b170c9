// Play in-app update (served) under the names the code uses; members it calls by other names hand on to the real ones.
package update

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.appupdate.markUpdateInfoUsed
import com.google.android.play.core.appupdate.updateInfoUsed
import com.google.android.play.core.appupdate.updatePendingIntent
import com.google.android.play.core.install.InstallStateUpdatedListener

typealias ConfigProvider = AppUpdateManager
typealias UpdateInfo = AppUpdateInfo
typealias UpdateOptions = AppUpdateOptions

fun UpdateOptions(type: Int, allowAssetPackDeletion: Boolean): AppUpdateOptions =
    AppUpdateOptions.newBuilder(type).setAllowAssetPackDeletion(allowAssetPackDeletion).build()

class UpdateListeners(private val manager: AppUpdateManager) {
    fun register(listener: InstallStateUpdatedListener) = manager.registerListener(listener)
}

val AppUpdateManager.listeners: UpdateListeners get() = UpdateListeners(this)

fun AppUpdateInfo.pendingIntentFor(options: AppUpdateOptions) = updatePendingIntent(this, options)

var AppUpdateInfo.used: Boolean
    get() = updateInfoUsed(this)
    set(value) {
        if (value) markUpdateInfoUsed(this)
    }
