/*
 * Holds shared screen builders. The app details show a tester's view, or the app card with owner
 * or applicant actions chosen by the user and the tester state. The menu screen is a list of menu
 * rows under a back-arrow top bar. A second appDetailScreen takes a nullable modifier plus the
 * composer and changed flags, and draws the first.
 */
package app.screen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.feedback.PopupVisibilitySetter
import app.tester.state.TesterState
import app.tester.ui.ClickActionContent
import app.tester.ui2.BackArrowTopBar
import app.theme.AppTheme
import app.ui.ConfirmDialog
import app.ui.MenuAction
import app.ui.MenuItem
import appcard.AppCard
import appdetail.AppDetailUi
import com.talretix.tester.R
import com.talretix.tester.model.App
import com.talretix.tester.model.User
import menuitem.MenuItemUi

object ScreenBuilder {
    /**
     * The app details: a tester's view once the user has joined the test; else the card, with the
     * owner's testers, feedback and finish-test button, or the apply button for everyone else.
     */
    @Composable
    fun appDetailScreen(
        app: App,
        user: User?,
        uiState: TesterState,
        modifier: Modifier = Modifier,
        onBackPressed: () -> Any?,
        onClickMenu: (Any?) -> Any?,
        onClickDone: () -> Any?,
        onClickApplyTester: () -> Any?,
        onClickCopyTestLink: (Any?) -> Any?,
        onClickInstallApp: () -> Any?,
        onClickSendFeedback: () -> Any?,
    ) {
        // A Loaded tester state hands the whole screen to AppDetailUi and returns early, so
        // nothing below is drawn for it.
        if (uiState is TesterState.Loaded) {
            AppDetailUi.AppDetailScreen(app, user, uiState, modifier, onBackPressed, onClickCopyTestLink, onClickInstallApp, onClickSendFeedback)
            return
        }
        Column(modifier = modifier.fillMaxSize()) {
            BackArrowTopBar(app.name) { onBackPressed() }
            AppCard(app, Modifier, onClickCopyTestLink, onClickSendFeedback)
            // Only the owner, whose id matches app.ownerId, gets the tester and feedback rows. The
            // applied row shows the count only when uiState is Count and is empty otherwise, so
            // Count with 5 shows "5".
            if (user != null && user.id == app.ownerId) {
                val applied = (uiState as? TesterState.Count)?.count?.toString().orEmpty()
                MenuItemUi.MenuItem(MenuAction.APPLIED_TESTERS, applied, Modifier, onClickMenu)
                MenuItemUi.MenuItem(MenuAction.APPROVED_TESTERS, "", Modifier, onClickMenu)
                MenuItemUi.MenuItem(MenuAction.FEEDBACK, "", Modifier, onClickMenu)
                // The flag starts false, and the dialog below shows only while it is true; the
                // finish button and the dialog's dismiss each set it through
                // PopupVisibilitySetter.
                val confirm = remember { mutableStateOf<Boolean?>(false) }
                // The finish button appears only while the app's state is the string "testing";
                // the dialog check is separate, so an open dialog stays if the state changes.
                if (app.state == "testing") {
                    Button(
                        onClick = PopupVisibilitySetter(confirm, 1),
                        modifier = Modifier.fillMaxWidth().padding(AppTheme.spacing.medium)
                    ) { Text(stringResource(R.string.finish_test)) }
                }
                if (confirm.value == true) {
                    ConfirmDialog(
                        message = stringResource(R.string.msg_finish_test),
                        title = stringResource(R.string.finish_test),
                        onConfirm = { onClickDone() },
                        onDismiss = PopupVisibilitySetter(confirm, 0)
                    )
                }
            } else if (user == null || uiState == TesterState.NoTester) {
                // A visitor who isn't signed in, or a user when the state is NoTester, sees the
                // apply button; a non-owner in any other state sees only the card.
                @Suppress("UNCHECKED_CAST")
                (ClickActionContent(Modifier.fillMaxWidth().padding(AppTheme.spacing.medium), { onClickApplyTester() }, 0, 0, 1)
                    as @Composable () -> Unit)()
            }
        }
    }

    /** A menu list under a top bar with a back arrow; a row's click hands its action to [onClick]. */
    @Composable
    fun MenuScreen(list: List<*>, modifier: Modifier = Modifier, onBack: () -> Any?, onClick: (Any?) -> Any?) {
        Column(modifier = modifier.fillMaxSize()) {
            // The title is always the settings title, whatever list is shown.
            BackArrowTopBar(stringResource(R.string.title_settings)) { onBack() }
            LazyColumn {
                // Each element is cast to MenuItem, so the list must hold only MenuItem values or
                // the cast fails.
                items(list) { MenuItemUi.MenuEntry(it as MenuItem, onClick) }
            }
        }
    }

    /**
     * Runs the main appDetailScreen on the given composer with the changed flags; a null modifier
     * becomes the default Modifier.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmName("appDetailScreenCompiled")
    fun appDetailScreen(
        app: App, user: User?, uiState: TesterState, modifier: Modifier?, onBackPressed: () -> Any?, onClickMenu: (Any?) -> Any?,
        onClickDone: () -> Any?, onClickApplyTester: () -> Any?, onClickCopyTestLink: (Any?) -> Any?, onClickInstallApp: () -> Any?,
        onClickSendFeedback: () -> Any?, composer: Composer, changed: Int, changed1: Int, default: Int,
    ) = (@Composable {
        appDetailScreen(
            app, user, uiState, modifier ?: Modifier, onBackPressed, onClickMenu, onClickDone, onClickApplyTester, onClickCopyTestLink,
            onClickInstallApp, onClickSendFeedback
        )
    } as (Composer, Int) -> Unit)(composer, changed)
}
