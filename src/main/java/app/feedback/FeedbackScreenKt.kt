/*
 * Renders the feedback screen as a column: a title bar with a back action, a body chosen from the
 * view model's uiState, and an input row pinned at the bottom. The body is a centered spinner
 * while loading, an empty-message view, or a lazy list of entries. Each entry shows the author's
 * avatar, name, timestamp and comment. A delete icon appears only on the current user's own
 * entries, and it opens a confirmation dialog before the entry reaches the view model's
 * onClickDelete. Navigation events and toast messages from the view model are handled by
 * NavigationEffect and ShowToast. The trailing overloads accept an explicit Composer and changed
 * flags, and they run the matching composable by casting its lambda to a (Composer, Int) function.
 */
package app.feedback

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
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
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.nav.NavPage
import app.theme.AppTheme
import app.ui.ConfirmDialog
import app.ui.EmptyView
import app.ui.HorizontalSpacer
import app.ui.ShowToast
import app.nav.NavigationEffect
import app.ui.VerticalSpacer
import app.ui.emptyIcon
import coil.compose.rememberAsyncImagePainter
import com.talretix.tester.R
import com.talretix.tester.model.Feedback
import com.talretix.tester.model.User
import java.text.SimpleDateFormat
import java.util.Date

/**
 * The back button never navigates itself; it only emits NavPage.Back through onNavigate. The
 * statusBars insets keep the bar's content below the system status bar.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun TitleBar(
    title: String,
    onNavigate: (NavPage) -> Unit
) {
    TopAppBar(
        title = { Text(text = title) },
        navigationIcon = {
            IconButton(onClick = { onNavigate(NavPage.Back) }) {
                Text(text = stringResource(id = R.string.action_back))
            }
        },
        windowInsets = WindowInsets.statusBars
    )
}

/**
 * The inner column pads the header and comment text. The divider sits outside that padding, so it
 * spans the full width. It is spacing.small thick and drawn at 5% alpha, to separate consecutive
 * entries.
 */
@Composable
internal fun FeedbackItem(
    user: User,
    feedback: Feedback,
    onClickDelete: (Feedback) -> Unit
) {
    Column {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = AppTheme.spacing.large, vertical = AppTheme.spacing.medium)
        ) {
            FeedbackHeader(user, feedback, onClickDelete)
            VerticalSpacer(AppTheme.spacing.medium)
            Text(text = feedback.comment, style = AppTheme.typography.body)
        }
        HorizontalDivider(
            thickness = AppTheme.spacing.small,
            color = AppTheme.colors.onSurface.copy(alpha = 0.05f)
        )
    }
}

/**
 * Each item receives the same user and callback, and that callback is passed on as the entry's
 * delete action. LazyColumn composes only the rows currently on screen.
 */
@Composable
internal fun FeedbackList(
    user: User,
    items: List<Feedback>,
    onClickAction: (Feedback) -> Unit,
    modifier: Modifier
) {
    LazyColumn(modifier = modifier) {
        items(items) {
            FeedbackItem(user, it, onClickAction)
        }
    }
}

/**
 * The root column uses SpaceBetween, and every body branch takes weight(1f). This lets the body
 * fill the remaining height, so the input row stays at the bottom in every state.
 */
@Composable
internal fun FeedbackScreen(
    viewModel: FeedbackViewModel = hiltViewModel(),
    onNavigate: (NavPage) -> Unit
) {
    NavigationEffect(viewModel.navigationEvent, onNavigate)
    ShowToast(viewModel.message)

    val user = viewModel.user

    Column(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.SpaceBetween) {
        TitleBar(title = stringResource(id = R.string.title_feedback), onNavigate = onNavigate)

        // DoneState is matched with is because it carries a list. LoadingState and EmptyState are
        // compared by equality as single values.
        when (val uiState = viewModel.uiState.value) {
            LoadingState -> {
                LoadingIndicator(modifier = Modifier.weight(1f))
            }
            // The loader sets EmptyState when the search returns nothing, so this state shows
            // the empty message, not an error.
            EmptyState -> {
                EmptyView(
                    modifier = Modifier.weight(1f),
                    icon = emptyIcon,
                    text = stringResource(id = R.string.msg_emptyFeedback)
                )
            }
            is DoneState -> {
                // The method reference hands the view model's onClickDelete down through
                // FeedbackList and FeedbackItem to each FeedbackHeader.
                FeedbackList(user, uiState.list, viewModel::onClickDelete, Modifier.weight(1f))
            }
        }

        // The input row is composed after the when block, so it is shown even while loading or
        // when the list is empty.
        FeedbackInput(user, viewModel::onClickSend)
    }
}

/**
 * showDialog is remembered per header, so each entry tracks its own dialog. Confirming calls
 * onClickDelete with this entry and then closes the dialog. Dismissing only closes it, and nothing
 * is deleted.
 */
@Composable
internal fun FeedbackHeader(
    user: User,
    feedback: Feedback,
    onClickDelete: (Feedback) -> Unit
) {
    var showDialog by remember { mutableStateOf(false) }

    if (showDialog) {
        ConfirmDialog(
            title = stringResource(id = R.string.title_delete),
            message = stringResource(id = R.string.msg_deleteFeedback),
            onConfirm = {
                onClickDelete(feedback)
                showDialog = false
            },
            onDismiss = { showDialog = false })
    }

    Row(verticalAlignment = Alignment.CenterVertically) {
        // The avatar is loaded asynchronously from feedback.profileImg and cropped to fill a 52dp
        // square. The border is drawn before the circular clip, so the ring is not cut away.
        Image(
            painter = rememberAsyncImagePainter(feedback.profileImg),
            contentDescription = "profile image",
            modifier = Modifier
                .size(52.dp)
                .border(1.dp, AppTheme.colors.onBackground.copy(alpha = 0.7f), CircleShape)
                .clip(CircleShape),
            contentScale = ContentScale.Crop
        )
        HorizontalSpacer(AppTheme.spacing.medium)

        Column(modifier = Modifier.weight(1f)) {
            Text(text = feedback.name, style = AppTheme.typography.title)
            VerticalSpacer(AppTheme.spacing.small)
            // createdAt is passed to Date(long), so it is read as epoch milliseconds. The result
            // is formatted with the shared dateFormat as year-month-day and 24-hour hours and
            // minutes.
            Text(
                text = dateFormat.format(Date(feedback.createdAt)),
                color = AppTheme.colors.onSurface.copy(alpha = 0.5f),
                style = AppTheme.typography.body
            )
        }

        // Only the author of a feedback entry may delete it
        if (user.id == feedback.userId) {
            // The icon only sets showDialog. The actual delete waits for the dialog's confirm
            // action.
            IconButton(onClick = { showDialog = true }) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_action_delete),
                    contentDescription = "",
                )
            }
        }
    }
}

/**
 * The typed text lives in a remembered MutableState local to this row, so it survives
 * recomposition but is not stored in the view model.
 */
@Composable
internal fun FeedbackInput(user: User, onClickSend: (String) -> Unit) {
    // The MutableState object itself is kept in textState, separate from the delegated text
    // property, because SendClickHandler is given the state rather than a snapshot of the string.
    val textState = remember { mutableStateOf("") }
    var text by textState

    Row(
        modifier = Modifier
            .shadow(0.5.dp)
            .fillMaxWidth()
            .padding(vertical = AppTheme.spacing.small)
            .padding(start = AppTheme.spacing.medium),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = rememberAsyncImagePainter(user.profileImg),
            contentDescription = "profile image",
            modifier = Modifier
                .size(28.dp)
                .border(1.dp, AppTheme.colors.onBackground.copy(alpha = 0.7f), CircleShape)
                .clip(CircleShape),
            contentScale = ContentScale.Crop
        )
        HorizontalSpacer(AppTheme.spacing.small)

        // onValueChange writes every edit back into text. The field shows whatever text currently
        // holds.
        BasicTextField(
            value = text,
            onValueChange = { text = it },
            modifier = Modifier
                .weight(1f)
                .background(
                    AppTheme.colors.onSurface.copy(alpha = 0.1f),
                    RoundedCornerShape(AppTheme.spacing.large)
                )
                .padding(horizontal = AppTheme.spacing.medium, vertical = AppTheme.spacing.small),
            textStyle = AppTheme.typography.body.copy(color = AppTheme.colors.onSurface),
            cursorBrush = SolidColor(AppTheme.colors.onSurface)
        )

        // The click handler is built from onClickSend, the shared textState and 0. enabled uses
        // isNotBlank, so input made only of spaces, for example "   ", leaves the button disabled.
        IconButton(
            onClick = SendClickHandler(onClickSend, textState, 0),
            enabled = text.isNotBlank()
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_action_send),
                contentDescription = ""
            )
        }
    }
}

@Composable
internal fun LoadingIndicator(modifier: Modifier) {
    // fillMaxSize is applied on top of the caller's modifier. Combined with the weight passed from
    // FeedbackScreen, the spinner centers in the space left between the title bar and the input
    // row.
    Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator()
    }
}

/**
 * A single top-level formatter is shared by every FeedbackHeader. It uses the default locale and
 * time zone, and its pattern gives minute precision with a 24-hour clock.
 */
private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm")

// compiled-form entries, for the restart lambdas that pass the composer themselves

@Suppress("UNCHECKED_CAST")
private fun draw(composer: Composer, changed: Int, content: @Composable () -> Unit) =
    (content as (Composer, Int) -> Unit)(composer, changed)

@JvmName("TitleBarCompiled")
internal fun TitleBar(title: String, onNavigate: (Any?) -> Unit, composer: Composer, changed: Int) =
    draw(composer, changed) { TitleBar(title, onNavigate) }

@JvmName("FeedbackItemCompiled")
internal fun FeedbackItem(user: User, feedback: Feedback, onClickDelete: (Any?) -> Unit, composer: Composer, changed: Int) =
    draw(composer, changed) { FeedbackItem(user, feedback, onClickDelete) }

/**
 * The cast to List<Feedback> is unchecked, so element types are not verified at this point. A
 * wrong element would only fail later, where an item is used as a Feedback.
 */
@Suppress("UNCHECKED_CAST")
@JvmName("FeedbackListCompiled")
internal fun FeedbackList(user: User, items: List<Any?>, onClickAction: (Any?) -> Unit, modifier: Modifier, composer: Composer, changed: Int) =
    draw(composer, changed) { FeedbackList(user, items as List<Feedback>, onClickAction, modifier) }

@JvmName("FeedbackHeaderCompiled")
internal fun FeedbackHeader(user: User, feedback: Feedback, onClickDelete: (Any?) -> Unit, composer: Composer, changed: Int) =
    draw(composer, changed) { FeedbackHeader(user, feedback, onClickDelete) }

@JvmName("FeedbackInputCompiled")
internal fun FeedbackInput(user: User, onClickSend: (String) -> Unit, composer: Composer, changed: Int) =
    draw(composer, changed) { FeedbackInput(user, onClickSend) }
