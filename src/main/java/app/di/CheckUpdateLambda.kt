package app.di

import app.tester.ui.ListContentHandler
import com.talretix.tester.MainActivity
import kotlinx.coroutines.CoroutineScope

/** The update check: asks the update manager for the app's update info and lets the main view model act on it. */
class CheckUpdateLambda(val activity: MainActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        val viewModel = activity.viewModel
        viewModel.appUpdateManager.appUpdateInfo
            .addOnSuccessListener(SuccessCallbackListener(0, ListContentHandler(3, viewModel, activity)))
            .addOnFailureListener(FailureLogListener(0))
    }
}
