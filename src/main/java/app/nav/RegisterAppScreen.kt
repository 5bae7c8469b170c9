/*
 * Composes the register form with, on top of it, the one dialog matching the view model's
 * dialogState, plus a full-screen spinner while loading. On first composition it asks for the
 * notification permission when needed, and the answer goes to ScreenCallback.
 */
package app.nav

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import app.dialogs.ClickAction
import app.register.NavigateCallback
import app.register.RegisterAppViewModel
import app.register.state.RegisterState
import app.tester.ui.ViewModelActionHandler
import app.tester.viewmodel.ScreenCallback
import app.ui.ConfirmDialog
import app.ui.LoadingIndicator
import app.ui.ShowToast
import com.talretix.tester.R
import notice.NoticeDialog
import register.RegisterUi

/**
 * Registering an app: the form, then its dialogs (too few points, notifications off, confirm). The
 * confirmed app is uploaded and handed back to the list.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun RegisterAppScreen(viewModel: RegisterAppViewModel = hiltViewModel(), onNavigate: (NavPage) -> Unit) {
    NavigationEffect(viewModel.navigationEvent, onNavigate)
    ShowToast(viewModel.message)
    val context = LocalContext.current
    // The owner hears of new testers through notifications; a refusal shows the notice.
    val permission = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission(), ScreenCallback(viewModel, 1) as (Boolean) -> Unit
    )
    // Keyed on Unit, so this runs once when the screen enters composition and not on
    // recompositions. POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU). The
    // request is skipped unless no dialog is open and the permission is not yet granted.
    LaunchedEffect(Unit) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && viewModel.dialogState.value == RegisterState.Idle &&
            context.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
        ) {
            permission.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }
    RegisterUi.RegisterScreen(viewModel.dialogState.value, Modifier, ViewModelActionHandler(8, viewModel), viewModel::onClickRegister)
    // Only one dialog shows at a time, chosen by the current dialogState; Idle and any other
    // unlisted state add nothing.
    when (val dialog = viewModel.dialogState.value) {
        RegisterState.NotEnoughPoints -> {
            // Confirming does nothing; only dismissing the dialog runs NavigateCallback.
            val back = NavigateCallback(viewModel, onNavigate)
            ConfirmDialog(
                message = stringResource(R.string.msg_not_enough_points),
                title = stringResource(R.string.title_not_enough_points),
                onConfirm = {},
                onDismiss = { back() }
            )
        }
        RegisterState.Error -> NoticeDialog.show(ClickAction(4, context, viewModel))
        is RegisterState.Confirm -> ConfirmDialog(
            message = stringResource(R.string.msg_confirm_register, dialog.appName),
            onConfirm = { ClickAction(5, viewModel, dialog)() },
            onDismiss = ViewModelActionHandler(9, viewModel)
        )
        else -> Unit
    }
    // Placed last so the spinner is drawn over the form.
    if (viewModel.loading.value) LoadingIndicator(Modifier.fillMaxSize())
}
