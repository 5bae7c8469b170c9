/*
 * Shows the settings menu from the view model's items under a back-arrow top bar, and a
 * deactivation confirm dialog while the dialog state is DialogShown. Navigation events from the
 * view model go to onNavigate and its messages show as toasts; confirming calls onClickDeactivate
 * and dismissing calls onDismissDialog.
 */
package app.nav

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import app.screen.ScreenBuilder
import app.settings.SettingsViewModel
import app.settings.state.SettingsState
import app.tester.viewmodel.NavigateAction
import app.ui.ConfirmDialog
import app.ui.ShowToast
import com.talretix.tester.R
import textfield.TextFieldEventHandler

/** The settings menu (account actions for a signed-in user, version, FAQ) and the deactivation confirm. */
@Suppress("UNCHECKED_CAST")
@Composable
fun SettingScreen(viewModel: SettingsViewModel = hiltViewModel(), onNavigate: (NavPage) -> Unit) {
    NavigationEffect(viewModel.navigationEvent, onNavigate)
    ShowToast(viewModel.message)
    ScreenBuilder.MenuScreen(
        viewModel.items, Modifier, NavigateAction(3, onNavigate as (Any?) -> Any?), TextFieldEventHandler(viewModel, "onClickMenu", 14)
    )
    // The dialog state is read on each composition, so the dialog appears and disappears as the
    // view model changes dialogState.
    if (viewModel.dialogState.value == SettingsState.DialogShown) {
        ConfirmDialog(
            message = stringResource(R.string.msg_deactivate),
            title = stringResource(R.string.title_deactivate),
            onConfirm = viewModel::onClickDeactivate,
            onDismiss = viewModel::onDismissDialog
        )
    }
}
