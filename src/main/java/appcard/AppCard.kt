/*
 * Builds an app's test link from its id and shows the app as a card. The card has a header row
 * with the icon, name and id, then the description, then the link with a copy action, then a
 * full-width feedback button. The card handles no clicks itself: copying goes out through onClick
 * together with the link, and feedback goes out through callback.
 */
package appcard

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import app.theme.AppTheme
import app.ui.ActionButton
import app.ui.HorizontalSpacer
import app.ui.RemoteIcon
import app.ui.VerticalSpacer
import com.talretix.tester.R
import com.talretix.tester.model.App
import compose.asComposable
import ui.screen.CopyLinkAction
import ui.screen.SendFeedbackButtonContent

/** The test link of an app: the store's opt-in page for its package. */
fun testLinkOf(app: App) = "https://play.google.com/apps/testing/${app.id}"

/**
 * An app's card: icon, name, package and description, its test link with a copy button that hands
 * the link to [onClick], and the send-feedback button ([callback]).
 */
@Composable
fun AppCard(app: App, modifier: Modifier = Modifier, onClick: (Any?) -> Any?, callback: () -> Any?) {
    Column(modifier = modifier.fillMaxWidth().padding(AppTheme.spacing.medium)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            RemoteIcon(app.icon)
            HorizontalSpacer(AppTheme.spacing.medium)
            Column {
                Text(text = app.name, style = AppTheme.typography.title)
                Text(text = app.id, color = AppTheme.colors.gray, style = AppTheme.typography.caption)
            }
        }
        VerticalSpacer(AppTheme.spacing.small)
        Text(text = app.description, style = AppTheme.typography.body)
        VerticalSpacer(AppTheme.spacing.small)
        val link = testLinkOf(app)
        Row(verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) gives the text column all the width the copy button leaves.
            Column(modifier = Modifier.weight(1f)) {
                Text(text = stringResource(R.string.test_link), style = AppTheme.typography.caption)
                // The link is kept to one line and cut with an ellipsis, so a long link cannot
                // push the copy button out of the row.
                Text(text = link, color = AppTheme.colors.gray, style = AppTheme.typography.caption, maxLines = 1, overflow = TextOverflow.Ellipsis)
            }
            // CopyLinkAction holds the link and onClick and runs them when the button is pressed.
            ActionButton(CopyLinkAction(link, onClick))
        }
        // The value returned by callback is discarded. The label comes from
        // SendFeedbackButtonContent, turned into composable content.
        Button(onClick = { callback() }, modifier = Modifier.fillMaxWidth(), content = SendFeedbackButtonContent.asComposable())
    }
}
