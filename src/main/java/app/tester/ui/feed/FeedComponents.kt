/*
 * Draws the feed's parts: the send-post button, the write-post floating button, and a clickable
 * post row with its header, up to three lines of content and the reply count. Each entry that
 * takes a composer and changed flags runs its composable through draw. The button entries swap in
 * a plain Modifier when default has bit 2 set.
 */
package app.tester.ui.feed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import app.post.PostHeader
import app.theme.AppTheme
import app.ui.VerticalSpacer
import com.talretix.tester.R
import com.talretix.tester.model.Post

/** Sends the written post. */
@Composable
fun PostDoneButton(onClick: () -> Unit, modifier: Modifier = Modifier) {
    Button(onClick = onClick, modifier = modifier) { Text(stringResource(R.string.post_done)) }
}

/** Starts writing a post. */
@Composable
fun PostActionButton(onClick: () -> Unit, modifier: Modifier = Modifier) {
    ExtendedFloatingActionButton(onClick = onClick, modifier = modifier) { Text(stringResource(R.string.write_post)) }
}

/** A row of the feed: author, date and the start of the post. */
@Composable
fun PostItem(post: Post, onClick: () -> Unit) {
    // clickable is applied before padding, so taps on the padded edge of the full-width column
    // also reach onClick.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = AppTheme.spacing.medium, vertical = AppTheme.spacing.small)
    ) {
        PostHeader(post)
        VerticalSpacer(AppTheme.spacing.small)
        // Content longer than three lines is cut with an ellipsis, so the row never shows the full
        // text.
        Text(text = post.content, style = AppTheme.typography.body, maxLines = 3, overflow = TextOverflow.Ellipsis)
        Text(
            text = stringResource(R.string.reply_count, post.replyCount),
            color = AppTheme.colors.gray,
            style = AppTheme.typography.caption
        )
    }
}

// compiled-form entries; the buttons take (changed, default, onClick, composer, modifier) as their callers pass them

@Suppress("UNCHECKED_CAST")
private fun draw(composer: Composer, changed: Int, content: @Composable () -> Unit) =
    (content as (Composer, Int) -> Unit)(composer, changed)

/**
 * For example, default 2 draws with Modifier and ignores modifier, while default 0 uses it.
 */
@JvmName("PostDoneButtonCompiled")
fun PostDoneButton(changed: Int, default: Int, onClick: () -> Unit, composer: Composer, modifier: Modifier) =
    draw(composer, changed) { PostDoneButton(onClick, if (default and 2 != 0) Modifier else modifier) }

@JvmName("PostActionButtonCompiled")
fun PostActionButton(changed: Int, default: Int, onClick: () -> Unit, composer: Composer, modifier: Modifier) =
    draw(composer, changed) { PostActionButton(onClick, if (default and 2 != 0) Modifier else modifier) }

/**
 * The row has no modifier, so it takes no default flags.
 */
@JvmName("PostItemCompiled")
fun PostItem(post: Post, onClick: () -> Unit, composer: Composer, changed: Int) = draw(composer, changed) { PostItem(post, onClick) }
