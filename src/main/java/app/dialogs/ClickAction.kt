package app.dialogs

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.lifecycle.V_2
import com.talretix.tester.model.Tester
import coroutines.Launcher
import distribution.DistributionMethod
import distribution.LinkMethod
import distribution.Uploading
import functions.NoArgFunction
import functions.OneArgFunction
import home.HomeViewModel
import navhost.NavOptionsFactory
import navhost.NavigationController
import navhost.navigateDefault
import navigation.NavPage
import navigation.PopUpBuilder
import notice.NoticeDismissed
import results.UnitValue
import settings.SettingsTask
import settings.SettingsViewModel
import upload.UploadTask
import upload.UploadViewModel
import uploadstate.UploadIdle
import uploadstate.UploadReady

/**
 * The types of first and second depend on kind. Any kind outside 0–7 falls into the settings
 * branch.
 */
class ClickAction(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : NoArgFunction {

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val onClickOk = first as NoArgFunction
                val onDismiss = second as NoArgFunction
                // The confirm action runs before the dialog is dismissed.
                onClickOk.invoke()
                onDismiss.invoke()
            }
            1 -> {
                val navController = first as NavigationController
                val navPage = second as NavPage
                NavigationController.navigateDefault(navController, navPage.route(), NavOptionsFactory.build(PopUpBuilder(navController, 0)), 4)
            }
            2 -> {
                val context = second as Context
                (first as HomeViewModel).notificationState.value = NoticeDismissed.INSTANCE
                // FLAG_ACTIVITY_NEW_TASK lets this start from a non-Activity context. Kinds 2 and
                // 4 share the channel id string, so change both together.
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
                // With no app able to handle the URI, startActivity throws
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
                (second as UploadViewModel).dialogState.value = UploadIdle.INSTANCE
            }
            5 -> {
                val ready = second as UploadReady
                val viewModel = first as UploadViewModel
                val appName = ready.appName
                val packageName = ready.packageName
                val desc = ready.desc
                val method = ready.method
                val uri = ready.uri
                // The upload starts only when a URI was chosen. The dialog returns to idle in
                // either case.
                if (uri != null) {
                    viewModel.progressState.value = Uploading.INSTANCE
                    Launcher.launch(V_2.j(viewModel), null, 0, UploadTask(packageName, appName, desc, uri, viewModel, method, null), 3)
                }
                viewModel.dialogState.value = UploadIdle.INSTANCE
            }
            6 -> {
                val method = first as DistributionMethod
                val onSelect = second as OneArgFunction
                // A method that is not a LinkMethod is replaced by a new LinkMethod("") before the
                // callback runs.
                if (method is LinkMethod) {
                    onSelect.invoke(method)
                } else {
                    onSelect.invoke(LinkMethod(""))
                }
            }
            7 -> {
                val onClickCopy = first as OneArgFunction
                // The callback receives the tester's email, not the tester.
                onClickCopy.invoke((second as Tester).email)
            }
            else -> {
                val context = second as Context
                val viewModel = first as SettingsViewModel
                Launcher.launch(V_2.j(viewModel), null, 0, SettingsTask(viewModel, context, null), 3)
            }
        }
        return UnitValue.INSTANCE
    }
}
