/*
 * Renders a post detail screen with Jetpack Compose. PostScreen reads the current user, the post
 * and its replies from PostDetailViewModel and hands them to PostItem, which stacks a top bar, a
 * scrolling list of the post body and its replies, and a reply input bar. User actions travel back
 * up as callbacks: a confirmed delete or report becomes an integer code paired with the post, a
 * sent reply becomes its text, and a reply deletion carries the Reply. Dialog flags and the draft
 * reply text are remembered locally, so they reset when their composable leaves composition.
 * Internal entries at the end accept untyped callbacks together with a Composer and pass them on
 * to these functions.
 */
package app.postdetail

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Send
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.nav.BackRoute
import app.nav.NavPage
import app.post.PostHeader
import app.theme.AppTheme
import app.nav.NavigationEffect
import app.ui.HorizontalSpacer
import app.ui.VerticalSpacer
import app.ui.ConfirmDialog
import app.utilities.LoadingIndicator
import coil.compose.rememberAsyncImagePainter
import com.talretix.tester.R
import com.talretix.tester.model.Post
import com.talretix.tester.model.Reply
import com.talretix.tester.model.User
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Shared formatter for reply timestamps. ReplyItem wraps createdAt in Date(Long), so the value is
 * read as epoch milliseconds; for example, 0 formats as "1970-01-01 00:00" when the default time
 * zone is UTC.
 */
public val dateFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm")

/**
 * Shows a top bar with a back button and exactly one action, chosen by dismissible. Tapping the
 * action only opens a ConfirmDialog. onClickAction receives 0 when a delete is confirmed and 1
 * when a report is confirmed, so nothing is sent before the user confirms.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PostScaffold(onBackPressed: () -> Unit,
                               dismissible: Boolean = false, onClickAction: (Int) -> Unit) {
    // This flag keeps the delete dialog in composition while it is true. Only onDismiss clears it
    // here.
    val deleteConfirmer = remember { mutableStateOf(false) }
    if (deleteConfirmer.value) {
        ConfirmDialog(message = stringResource(R.string.msg_delete_post), title = stringResource(R.string.title_delete_post), onConfirm = { onClickAction.invoke(0) }, onDismiss = { deleteConfirmer.value = false })
    }
    // This is a separate flag for the report dialog, so at most one of the two action buttons can
    // set it.
    val reportConfirmer = remember { mutableStateOf(false) }
    if (reportConfirmer.value) {
        ConfirmDialog(message = stringResource(R.string.msg_report_post), title = stringResource(R.string.title_report_post), onConfirm = { onClickAction.invoke(1) }, onDismiss = { reportConfirmer.value = false })
    }
    TopAppBar(
        title = {},
        navigationIcon = {
            IconButton(onClick = onBackPressed) {
                Icon(Icons.Filled.ArrowBack, contentDescription = null)
            }
        },
        actions = {
            // The author may delete the post; other users get the second action
            if (dismissible) {
                IconButton(onClick = { deleteConfirmer.value = true }) {
                    Icon(Icons.Filled.Delete, contentDescription = null)
                }
            } else {
                IconButton(onClick = { reportConfirmer.value = true }) {
                    Icon(Icons.Filled.Warning, contentDescription = null)
                }
            }
        },
        windowInsets = WindowInsets.statusBars,
        colors = TopAppBarDefaults.topAppBarColors(containerColor = MaterialTheme.colorScheme.background)
    )
}

/**
 * Builds the reply composer from the user's avatar, a text field and a send button. The draft
 * lives in remembered state, and send is enabled only while the draft is not blank. The draft is
 * passed on as typed, without trimming, and then cleared. For example, "  hi " is sent with its
 * spaces, while "   " leaves the button disabled.
 */
@Composable
fun CommentInputBar( user: User, onClickSend: (String) -> Unit) {
    Row(modifier=Modifier.shadow(elevation = 0.5.dp).fillMaxWidth().padding(vertical = AppTheme.spacing.extraSmall).padding(start = AppTheme.spacing.small),
        verticalAlignment=Alignment.CenterVertically) {
        Image(
            painter = rememberAsyncImagePainter(user.profileImg),
            contentDescription = "profile image",
            modifier = Modifier.size(28.dp).border(1.dp, AppTheme.colors.gray.copy(alpha = 0.7f), CircleShape).clip(CircleShape),
            contentScale = ContentScale.Crop
        )
        HorizontalSpacer(AppTheme.spacing.extraSmall)
        val replyText = remember { mutableStateOf("") }
        // weight(1f) lets the field take whatever width the avatar, spacer and send button leave
        // free.
        BasicTextField(
            value = replyText.value,
            onValueChange = { replyText.value = it },
            modifier = Modifier.weight(1f)
                .background(AppTheme.colors.textPrimary.copy(alpha = 0.1f), RoundedCornerShape(AppTheme.spacing.medium))
                .padding(horizontal = AppTheme.spacing.small, vertical = AppTheme.spacing.extraSmall),
            textStyle = AppTheme.typography.body.copy(color = AppTheme.colors.textPrimary),
            cursorBrush = SolidColor(AppTheme.colors.textPrimary)
        )
        IconButton(
            onClick = {
                onClickSend.invoke(replyText.value)
                replyText.value = ""
            },
            enabled = replyText.value.isNotBlank()
        ) {
            Icon(Icons.Filled.Send, contentDescription = null)
        }
    }
}

/**
 * Lays out the full post detail. The delete action appears only when the user's id equals the
 * post's authorId; otherwise the report action appears. The reply input bar is shown only for a
 * non-null user. onClickAction receives the action code together with this post, and back
 * navigation is sent as BackRoute(null).
 */
@Composable
fun PostItem( user: User?, post: Post, replies: SnapshotStateList<Reply>,
              onClickAdd: (String) -> Unit, onClickAction: (Int, Post) -> Unit,
              onClickDeleteReply: (Reply) -> Unit, onBackPressed: (NavPage) -> Unit) {
    // SpaceBetween, together with the weighted LazyColumn, keeps the top bar at the top and the
    // input bar at the bottom, while the list takes the height in between.
    Column(
        modifier = Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background),
        verticalArrangement = Arrangement.SpaceBetween
    ) {
        PostScaffold(
            onBackPressed = { onBackPressed(BackRoute(null)) },
            dismissible = user?.id == post.authorId,
            onClickAction = { onClickAction(it, post) }
        )
        LazyColumn(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.small)
        ) {
            item { PostBody(post = post) }
            // replies is a SnapshotStateList, so adding or removing an element changes the items
            // shown here without a new list being passed in.
            items(replies) { reply ->
                ReplyItem(user = user, reply = reply, onDeleteClick = { onClickDeleteReply(reply) })
            }
        }
        if (user != null) {
            CommentInputBar(user = user, onClickSend = onClickAdd)
        }
    }
}

/**
 * Connects the view model to the UI. Reading currentUser.value and post.value during composition
 * makes this screen recompose when either changes. Both navigation events from the view model and
 * the back action from PostItem go through the same onNavigate.
 */
@Composable
fun PostScreen(viewModel: PostDetailViewModel = hiltViewModel(), onNavigate: (NavPage) -> Unit) {
    NavigationEffect(viewModel.navigationEvent, onNavigate)
    LoadingIndicator(viewModel.loading)
    val state = viewModel.currentUser.value
    val post = viewModel.post.value
    val replies = viewModel.replies
    PostItem(user=state, post=post, replies=replies, onClickAdd=viewModel::onClickAdd, onClickAction=viewModel::onClickAction, onClickDeleteReply=viewModel::onClickDeleteReply, onBackPressed=onNavigate)
}

/**
 * Shows the post header and up to three lines of content, ending in an ellipsis when the content
 * is longer. A tinted divider and a caption follow, heading the reply list.
 */
@Composable
fun PostBody( post: Post) {
    Column {
        Column(modifier=Modifier.fillMaxWidth().padding(horizontal = AppTheme.spacing.medium, vertical = AppTheme.spacing.small)) {
            PostHeader(post)
            VerticalSpacer(AppTheme.spacing.small)
            Text(text=post.content, overflow = TextOverflow.Ellipsis, maxLines = 3, style = AppTheme.typography.body)
        }
        // The divider takes its thickness from the spacing scale (extraSmall) rather than from a
        // fixed dp value.
        HorizontalDivider(thickness = AppTheme.spacing.extraSmall, color = AppTheme.colors.textPrimary.copy(alpha = 0.05f))
        Text(text="\uB313\uAE00", modifier = Modifier.padding(horizontal = AppTheme.spacing.medium, vertical = AppTheme.spacing.small))
    }
}

/**
 * Draws one reply card with the author's avatar, nickname, formatted creation time and text. When
 * the user is the reply's author, a small delete button appears, and onDeleteClick runs only after
 * the card's own ConfirmDialog is confirmed.
 */
@Composable
fun ReplyItem(user: User?, reply: Reply, onDeleteClick: () -> Unit) {
    Column(modifier=Modifier
        .padding(start = AppTheme.spacing.large, end = AppTheme.spacing.medium)
        .fillMaxWidth()
        .background(AppTheme.colors.gray.copy(alpha = 0.05f), RoundedCornerShape(AppTheme.spacing.medium))
        .padding(horizontal = AppTheme.spacing.medium, vertical = AppTheme.spacing.small)) {
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            Image(
                painter = rememberAsyncImagePainter(reply.authorImg),
                contentDescription = "profile image",
                modifier = Modifier.size(32.dp).border(1.dp, AppTheme.colors.gray.copy(alpha = 0.7f), CircleShape).clip(CircleShape),
                contentScale = ContentScale.Crop
            )
            HorizontalSpacer(AppTheme.spacing.extraSmall)
            Column(modifier = Modifier.weight(1f)) {
                Text(text=reply.authorNickname, style = AppTheme.typography.title)
                Text(text=dateFormat.format(Date(reply.createdAt)), color = AppTheme.colors.textPrimary.copy(alpha = 0.5f), style = AppTheme.typography.caption)
                VerticalSpacer(AppTheme.spacing.small)
                Text(text=reply.content, style = AppTheme.typography.body)
            }
            // Each card remembers its own dialog flag, so opening the dialog on one reply does not
            // open it on any other.
            val deleteState = remember { mutableStateOf(false) }
            if (deleteState.value) {
                ConfirmDialog(message = stringResource(R.string.msg_delete_post), title = stringResource(R.string.title_delete_post), onConfirm = onDeleteClick, onDismiss = { deleteState.value = false })
            }
            // Only the reply's author can delete it
            if (user?.id == reply.authorId) {
                IconButton(onClick = { deleteState.value = true }, modifier = Modifier.size(24.dp)) {
                    Icon(Icons.Filled.Delete, contentDescription = null)
                }
            }
        }
    }
}

// compiled-form entries, for the restart lambdas that pass the composer themselves

@Suppress("UNCHECKED_CAST")
private fun draw(composer: Composer, changed: Int, content: @Composable () -> Unit) =
    (content as (Composer, Int) -> Unit)(composer, changed)

/**
 * Takes untyped callbacks plus a Composer, change flags and a default mask. When the default mask
 * has the bit with value 2 set, dismissible falls back to false, because the check is (default and
 * 2) == 0 && dismissible. For example, default=2 gives false even when dismissible is true, while
 * default=0 keeps the value passed in.
 */
@JvmName("PostScaffoldCompiled")
internal fun PostScaffold(onBackPressed: () -> Any?, dismissible: Boolean, onClickAction: (Any?) -> Any?, composer: Composer, changed: Int, default: Int) =
    draw(composer, changed) { PostScaffold({ onBackPressed() }, default and 2 == 0 && dismissible) { onClickAction(it) } }

/**
 * Passes composer and changed through draw to CommentInputBar. No default mask is taken, since
 * neither parameter has a default.
 */
@JvmName("CommentInputBarCompiled")
internal fun CommentInputBar(user: User, onClickSend: (String) -> Unit, composer: Composer, changed: Int) =
    draw(composer, changed) { CommentInputBar(user, onClickSend) }

/**
 * Wraps each untyped callback in a typed lambda and discards its result, then draws PostItem with
 * the composer and change flags given.
 */
@JvmName("PostItemCompiled")
internal fun PostItem(
    user: User?, post: Post, replies: SnapshotStateList<Reply>, onClickAdd: (Any?) -> Any?, onClickAction: (Any?, Any?) -> Any?,
    onClickDeleteReply: (Any?) -> Any?, onBackPressed: (Any?) -> Any?, composer: Composer, changed: Int,
) = draw(composer, changed) {
    PostItem(user, post, replies, { onClickAdd(it) }, { action, item -> onClickAction(action, item) }, { onClickDeleteReply(it) }, { onBackPressed(it) })
}

/**
 * Forwards the post, composer and change flags through draw to PostBody.
 */
@JvmName("PostBodyCompiled")
internal fun PostBody(post: Post, composer: Composer, changed: Int) = draw(composer, changed) { PostBody(post) }

/**
 * Forwards the user, reply and delete callback through draw to ReplyItem, with the composer and
 * change flags given.
 */
@JvmName("ReplyItemCompiled")
internal fun ReplyItem(user: User?, reply: Reply, onDeleteClick: () -> Unit, composer: Composer, changed: Int) =
    draw(composer, changed) { ReplyItem(user, reply, onDeleteClick) }
