/*
 * Implements a no-argument click callback whose behavior is chosen by kind, with first and second
 * holding that kind's two arguments and cast again on each call. Depending on kind, it runs an OK
 * callback and then a dismiss callback, navigates, opens notification settings or a web link,
 * starts app registration or deactivation in a view model's scope, or forwards a chosen option or
 * a tester's email to a callback. A kind paired with arguments of the wrong type fails with a
 * ClassCastException at click time, not when the action is created.
 */
package app.dialogs

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.navigation.NavController
import androidx.lifecycle.viewModelScope
import androidx.navigation.navOptions
import com.talretix.tester.model.Tester
import coroutines.Launcher
import googlegroups.GoogleGroupsOption
import googlegroups.GoogleGroupsEmail
import app.tester.viewmodel.TesterViewModel
import app.nav.NavPage
import app.nav.NavigationHandler
import app.state.NoticeDismissed
import app.settings.DeactivateCoroutine
import app.settings.SettingsViewModel
import app.register.registerAppCoroutine
import app.register.RegisterAppViewModel
import app.register.state.RegisterState

/**
 * kind picks the branch in invoke and decides what first and second must hold. Any kind outside 0
 * to 7 takes the settings-deactivation branch.
 */
class ClickAction(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : () -> Any? {

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val onClickOk = first as () -> Any?
                val onDismiss = second as () -> Any?
                onClickOk.invoke()
                // Dismiss runs only after the OK callback has returned, so the action is triggered
                // before the dialog closes.
                onDismiss.invoke()
            }
            1 -> {
                val navController = first as NavController
                val navPage = second as NavPage
                navController.navigate(navPage.route(), navOptions(NavigationHandler(navController, 0)))
            }
            2 -> {
                val context = second as Context
                (first as TesterViewModel).permissionState.value = NoticeDismissed
                // The notice is marked dismissed before the settings screen opens.
                // FLAG_ACTIVITY_NEW_TASK lets startActivity work from a non-Activity Context, and
                // the extras point the screen at this package's channel-tester20 channel.
                context.startActivity(
                    Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
                        .putExtra(Settings.EXTRA_CHANNEL_ID, "channel-tester20")
                )
            }
            3 -> {
                val context = first as Context
                val downloadUrlForWeb = second as String
                // If no app handles ACTION_VIEW for this URI, startActivity throws
                // ActivityNotFoundException.
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrlForWeb)))
            }
            4 -> {
                val context = first as Context
                context.startActivity(
                    Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
                        .putExtra(Settings.EXTRA_CHANNEL_ID, "channel-tester20")
                )
                (second as RegisterAppViewModel).dialogState.value = RegisterState.Idle
            }
            5 -> {
                val ready = second as RegisterState.Confirm
                val viewModel = first as RegisterAppViewModel
                // The Confirm fields are copied to locals so the coroutine keeps these values
                // after dialogState is reset to Idle below.
                val appName = ready.appName
                val packageName = ready.packageName
                val desc = ready.desc
                val method = ready.method
                val uri = ready.uri
                // Without a uri, nothing is registered and loading stays unchanged, but the dialog
                // still closes.
                if (uri != null) {
                    viewModel.loading.value = true
                    Launcher.launch(viewModel.viewModelScope, null, 0, { viewModel.registerAppCoroutine(appName, packageName, desc, uri, method) }, 3)
                }
                viewModel.dialogState.value = RegisterState.Idle
            }
            6 -> {
                val method = first as GoogleGroupsOption
                val onSelect = second as (Any?) -> Any?
                // A method that is not a GoogleGroupsEmail is replaced by a new GoogleGroupsEmail("") before the
                // callback runs.
                if (method is GoogleGroupsEmail) {
                    onSelect.invoke(method)
                } else {
                    onSelect.invoke(GoogleGroupsEmail(""))
                }
            }
            7 -> {
                val onClickCopy = first as (Any?) -> Any?
                onClickCopy.invoke((second as Tester).email)
            }
            else -> {
                val context = second as Context
                val viewModel = first as SettingsViewModel
                // Starts the deactivation coroutine through Launcher in the settings view model's
                // scope.
                Launcher.launch(viewModel.viewModelScope, null, 0, DeactivateCoroutine(viewModel, null), 3)
            }
        }
        return Unit
    }
}
