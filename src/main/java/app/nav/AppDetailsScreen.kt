/*
 * Wires a TesterViewModel into the app detail screen. Navigation events and toast messages are
 * collected first; then a permission launcher, the signed-in user and the view model's callbacks
 * are handed to the screen builder.
 */
package app.nav

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import app.dialogs.ClickAction
import app.screen.ScreenBuilder
import app.state.NoticeShown
import app.tester.viewmodel.NavigateAction
import app.tester.viewmodel.PopupAction
import app.tester.viewmodel.ScreenCallback
import app.tester.viewmodel.TesterViewModel
import app.ui.ShowToast
import notice.NoticeDialog
import textfield.TextFieldEventHandler

/**
 * The details of an app, for a tester and for its owner. Applying asks for the notification
 * permission first; a refusal shows the notice that leads to the notification settings.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun AppDetailsScreen(viewModel: TesterViewModel = hiltViewModel(), onNavigate: (NavPage) -> Unit) {
    NavigationEffect(viewModel.navigationEvent, onNavigate)
    ShowToast(viewModel.message)
    val context = LocalContext.current
    // Registered during composition so the same launcher is kept across recompositions; the
    // Boolean result is handed to ScreenCallback.
    val permission = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission(), ScreenCallback(viewModel, 0) as (Boolean) -> Unit
    )
    // collectAsState makes the screen recompose whenever the user state changes, and a null value
    // is passed to the builder as is.
    val user = viewModel.authRepo.userState.collectAsState().value
    ScreenBuilder.appDetailScreen(
        viewModel.app,
        user,
        viewModel.uiState.value,
        Modifier,
        NavigateAction(0, onNavigate as (Any?) -> Any?),
        TextFieldEventHandler(viewModel, "onClickMenu", 2),
        viewModel::onClickDone,
        PopupAction(context, permission, viewModel, 0),
        TextFieldEventHandler(viewModel, "onClickCopyTestLink", 3),
        viewModel::onClickInstallApp,
        viewModel::onClickSendFeedback
    )
    // The notice is composed only while permissionState equals NoticeShown, so moving the state
    // elsewhere removes it.
    if (viewModel.permissionState.value == NoticeShown) {
        NoticeDialog.show(ClickAction(2, viewModel, context))
    }
}
