/*
 * Shows an app's detail screen: a top bar with a back arrow and the app name, then the app card.
 * Once the tester record has loaded, it adds a line saying whether the tester is approved or has
 * applied, and a button that opens the store page. Every click is passed out through the
 * callbacks. The compiled overload composes the same screen through a given composer and uses the
 * empty Modifier when none is passed.
 */
package appdetail

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.tester.ui2.BackArrowTopBar
import app.theme.AppTheme
import appcard.AppCard
import com.talretix.tester.R
import com.talretix.tester.model.App
import com.talretix.tester.model.User
import app.tester.state.TesterState
import ui.screen.OpenDownloadAction

object AppDetailUi {
    /** The app details for one who joined the test: the card, the tester's state and the install button. */
    @Composable
    fun AppDetailScreen(
        app: App,
        user: User?,
        uiState: TesterState,
        modifier: Modifier = Modifier,
        onBackPressed: () -> Any?,
        onClickCopyTestLink: (Any?) -> Any?,
        onClickInstallApp: () -> Any?,
        onClickSendFeedback: () -> Any?,
    ) {
        // The context is read here, during composition, because composition locals cannot be read
        // inside the click lambda that needs it.
        val context = LocalContext.current
        Column(modifier = modifier.fillMaxSize()) {
            // Any value returned by onBackPressed is dropped inside the wrapping lambda.
            BackArrowTopBar(app.name) { onBackPressed() }
            AppCard(app, Modifier, onClickCopyTestLink, onClickSendFeedback)
            // Every state other than Loaded leaves tester null, so only the top bar and the card
            // are shown.
            val tester = (uiState as? TesterState.Loaded)?.tester
            if (tester != null) {
                // Only the exact value "approved" selects the approved text. Any other state
                // string, such as "applied", shows the applied text.
                Text(
                    text = stringResource(if (tester.state == "approved") R.string.tester_approved else R.string.tester_applied),
                    modifier = Modifier.padding(horizontal = AppTheme.spacing.medium),
                    style = AppTheme.typography.body
                )
                // Opens the app's store page, then reports the install.
                val install = OpenDownloadAction("https://play.google.com/store/apps/details?id=${app.id}", context, onClickInstallApp)
                // The action is created on each composition but only runs when the button is
                // clicked.
                Button(onClick = { install() }, modifier = Modifier.fillMaxWidth().padding(AppTheme.spacing.medium)) {
                    Text(stringResource(R.string.install_app))
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    @JvmName("AppDetailScreenCompiled")
    fun AppDetailScreen(
        app: App, user: User?, uiState: TesterState, modifier: Modifier?, onBackPressed: () -> Any?, onClickCopyTestLink: (Any?) -> Any?,
        onClickInstallApp: () -> Any?, onClickSendFeedback: () -> Any?, composer: Composer, changed: Int, default: Int,
    ) = (@Composable {
        // A null modifier falls back to the empty Modifier. The callbacks are passed on unchanged.
        AppDetailScreen(app, user, uiState, modifier ?: Modifier, onBackPressed, onClickCopyTestLink, onClickInstallApp, onClickSendFeedback)
    } as (Composer, Int) -> Unit)(composer, changed)
}
