/*
 * Shows the sign-in screen: a back-arrow top bar over a centered column with the app name, a
 * sign-in message and a full-width click action. Navigation events from the view model go to
 * onNavigate and its messages show as toasts; the click calls onClickSignIn with the current
 * context.
 */
package app.nav

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.hilt.navigation.compose.hiltViewModel
import app.signin.SignInViewModel
import app.tester.ui.ClickActionContent
import app.tester.ui2.BackArrowTopBar
import app.theme.AppTheme
import app.ui.ShowToast
import app.ui.VerticalSpacer
import com.talretix.tester.R
import compose.asComposable

/** Sign-in with Google; a signed-in user is sent back. */
@Composable
fun SignInScreen(viewModel: SignInViewModel = hiltViewModel(), onNavigate: (NavPage) -> Unit) {
    NavigationEffect(viewModel.navigationEvent, onNavigate)
    ShowToast(viewModel.message)
    // The context is read here, during composition, because LocalContext.current can't be read
    // inside the click lambda; the lambda captures it for onClickSignIn.
    val context = LocalContext.current
    Column(modifier = Modifier.fillMaxSize()) {
        BackArrowTopBar(stringResource(R.string.title_sign_in), onNavigate)
        Column(
            modifier = Modifier.fillMaxSize().padding(AppTheme.spacing.large),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(text = stringResource(R.string.app_name), style = AppTheme.typography.title)
            VerticalSpacer(AppTheme.spacing.small)
            Text(text = stringResource(R.string.msg_sign_in), style = AppTheme.typography.body, textAlign = TextAlign.Center)
            VerticalSpacer(AppTheme.spacing.large)
            // ClickActionContent is built with the sign-in call as its click, cast to a composable
            // and invoked at once; its three trailing numbers are passed as they stand.
            ClickActionContent(Modifier.fillMaxWidth(), { viewModel.onClickSignIn(context) }, 0, 0, 4).asComposable<@Composable () -> Unit>()()
        }
    }
}
