package app.di

import app.update.AppUpdateStatus
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus

/** Follows a flexible update: once it is downloaded, the main view model offers to install it. */
class InstallStateListener(private val viewModel: MainViewModel) : InstallStateUpdatedListener {
    override fun onStateUpdate(state: InstallState) {
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            viewModel.updateStatus.value = AppUpdateStatus.Downloaded
        }
    }
}
