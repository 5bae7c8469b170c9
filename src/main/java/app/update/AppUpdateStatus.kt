package app.update

import com.talretix.tester.R
import popup.PopupInfo

/** An in-app update waiting for the user, and the popup that offers it. */
sealed class AppUpdateStatus(val popup: PopupInfo) {
    /** No update flow is allowed: the store page is opened instead. */
    object ManualUpdate : AppUpdateStatus(PopupInfo(R.string.update_title, R.string.update_manual_message))

    /** A flexible update has been downloaded and waits to be installed. */
    object Downloaded : AppUpdateStatus(PopupInfo(R.string.update_title, R.string.update_downloaded_message))
}
