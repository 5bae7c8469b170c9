/*
 * Draws one app's testers: a top bar, then a spinner, an empty view or a lazy list, chosen from
 * the view model's uiState. Pressing an item's button does not approve anything. It stores that
 * tester in screen-local state, which opens TesterDialog. Only the dialog's Approve button calls
 * the view model, and it then clears the selection. Copying the email also goes through the
 * dialog. The overloads at the end take an explicit Composer and changed flags and run the
 * matching composable through draw.
 */
package app.tester.ui2

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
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
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.hilt.navigation.compose.hiltViewModel
import app.nav.NavPage
import app.nav.NavigationEffect
import app.ui.EmptyView
import app.ui.ShowToast
import coil.compose.rememberAsyncImagePainter
import com.talretix.tester.R
import com.talretix.tester.model.Tester
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Shared formatter at minute precision, using the device's default locale and time zone; it
 * formats the approval time under approved testers.
 */
val DATE_FORMAT = SimpleDateFormat("yyyy-MM-dd HH:mm")

/**
 * TopAppBar is marked experimental in Material 3, hence the opt-in.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun BackArrowTopBar(title: String, onClick: (NavPage) -> Unit) {
    // Top bar whose back arrow sends NavPage.Back through onClick. The status bar insets keep the title
    // below the system bar.
    TopAppBar(
        title = { Text(title) },
        navigationIcon = {
            IconButton(onClick = { onClick(NavPage.Back) }) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
        },
        windowInsets = WindowInsets.statusBars
    )
}

/**
 * Draws nothing while tester is null, so the screen opens and closes the dialog just by setting or
 * clearing that value.
 */
@Composable
internal fun TesterDialog(
    tester: Tester?,
    onClickApprove: (Tester) -> Unit,
    onClickCopy: (String) -> Unit,
    onDismiss: () -> Unit
) {
    if (tester != null) {
        // A tap outside or a back press calls onDismiss, which the screen uses to clear the
        // selected tester.
        Dialog(onDismissRequest = onDismiss) {
            Surface(shape = MaterialTheme.shapes.large) {
                Column(Modifier.padding(20.dp)) {
                    Text(text = tester.name, style = MaterialTheme.typography.titleMedium)
                    // Tapping the email hands it to onClickCopy; the button shows the address
                    // itself as its label.
                    TextButton(onClick = { onClickCopy(tester.email) }) {
                        Text(text = tester.email)
                    }
                    // Approves the tester shown and then closes the dialog through onDismiss, so
                    // one tap both approves and clears the selection.
                    Button(onClick = {
                        onClickApprove(tester)
                        onDismiss()
                    }) {
                        Text(text = stringResource(R.string.approve))
                    }
                }
            }
        }
    }
}

/**
 * Only the exact state "applied" gets an enabled Approve button; every other state, not only
 * "approved", falls into the disabled branch labelled approved.
 */
@Composable
internal fun ActionButton(
    tester: Tester,
    onClickApprove: () -> Unit
) {
    if (tester.state == "applied") {
        Button(onClick = onClickApprove) {
            Text(text = stringResource(R.string.approve))
        }
    } else {
        // Already approved testers get a disabled button in the secondary colours
        Button(
            onClick = onClickApprove,
            enabled = false,
            colors = ButtonColors(
                MaterialTheme.colorScheme.secondary,
                MaterialTheme.colorScheme.onSecondary,
                MaterialTheme.colorScheme.secondary,
                MaterialTheme.colorScheme.onSecondary
            )
        ) {
            Text(text = stringResource(R.string.approved))
        }
    }
}

/**
 * One row: avatar, name and, for approved testers, the approval time on the left, with the action
 * button on the right.
 */
@Composable
internal fun TesterItem(
    tester: Tester,
    onClickApprove: () -> Unit
) {
    Row(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1 gives this side the leftover width, so a long name is cut off with an ellipsis
        // instead of pushing the button out of the row.
        Row(
            Modifier.weight(1f),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Coil loads profileImg asynchronously; the avatar is cropped to a 40dp circle with a
            // faint outline.
            Image(
                painter = rememberAsyncImagePainter(tester.profileImg),
                contentDescription = "profile image",
                modifier = Modifier
                    .size(40.dp)
                    .border(1.dp, MaterialTheme.colorScheme.onSurface.copy(alpha = 0.7f), CircleShape)
                    .clip(CircleShape),
                contentScale = ContentScale.Crop
            )

            Spacer(Modifier.width(8.dp))

            Column {
                Text(
                    text = tester.name,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.titleMedium
                )
                // The date line appears only for "approved"; Date reads updatedAt as milliseconds
                // since the epoch, and DATE_FORMAT's text is placed into the approved_date string.
                if (tester.state == "approved") {
                    Spacer(Modifier.height(8.dp))
                    Text(
                        text = stringResource(
                            R.string.approved_date,
                            DATE_FORMAT.format(Date(tester.updatedAt))
                        ),
                        color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.7f),
                        style = MaterialTheme.typography.bodySmall
                    )
                }
            }
        }

        Spacer(Modifier.width(16.dp))
        ActionButton(tester = tester, onClickApprove = onClickApprove)
    }
}

/**
 * Entry composable; the view model comes from Hilt by default, and onNavigate receives each
 * NavPage, including Back from the top bar.
 */
@Composable
fun TesterScreen(
    viewModel: TesterViewModel = hiltViewModel(),
    onNavigate: (NavPage) -> Unit
) {
    NavigationEffect(viewModel.navigationEvent, onNavigate)
    ShowToast(viewModel.message)

    Column(modifier = Modifier.fillMaxSize()) {
        // Tester whose dialog is shown, null while no dialog is open
        var tester by remember { mutableStateOf<Tester?>(null) }

        TesterDialog(
            tester = tester,
            onClickApprove = viewModel::onClickApprove,
            onClickCopy = viewModel::onClickCopyTesterEmail,
            onDismiss = {
                tester = null
            }
        )

        val testerState = viewModel.testerState
        // Any testerState other than "applied" gets the pending title; the same split picks the
        // empty-view text below.
        val title = if (testerState == "applied") {
            R.string.appliedTester
        } else {
            R.string.pendingTester
        }

        BackArrowTopBar(stringResource(title), onNavigate)

        // Reading uiState.value here makes the screen recompose whenever the view model replaces
        // the state, for example Idle to Loaded once loadTesters finishes.
        when (val state = viewModel.uiState.value) {
            // The box takes the remaining height, so the spinner is centred below the top bar
            // while the first load runs.
            TestersIdle -> {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator()
                }
            }

            // Reached when the query returned nothing or when approving removed the last tester.
            TestersEmpty -> {
                val emptyText = if (testerState == "applied") {
                    R.string.noAppliedTester
                } else {
                    R.string.noPendingTester
                }
                EmptyView(Modifier.weight(1f), Icons.Default.Person, stringResource(emptyText))
            }

            is TestersLoaded -> {
                // Passes the SnapshotStateList itself, so removals made in onClickApprove redraw
                // the list without a new state object.
                TesterList(
                    testerState,
                    state.testers,
                    onClick = {
                        tester = it
                    }
                )
            }
        }
    }
}

/**
 * Renders one TesterItem per tester lazily and forwards a press on an item's button together with
 * that tester.
 */
@Composable
internal fun TesterList(
    title: String,
    list: List<Tester>,
    onClick: (Tester) -> Unit
) {
    LazyColumn {
        items(list) { item ->
            TesterItem(tester = item, onClickApprove = { onClick(item) })
        }
    }
}

// compiled-form entries, for the restart lambdas that pass the composer themselves

@Suppress("UNCHECKED_CAST")
private fun draw(composer: Composer, changed: Int, content: @Composable () -> Unit) =
    (content as (Composer, Int) -> Unit)(composer, changed)

/**
 * Each overload below wraps its composable in a lambda and runs it through draw with the given
 * composer and changed flags. Their callbacks take Any?, which the typed versions accept, because
 * a function of Any? also takes a NavPage, Tester or String.
 */
@JvmName("StatusButtonCompiled")
internal fun BackArrowTopBar(title: String, onClick: (Any?) -> Unit, composer: Composer, changed: Int) =
    draw(composer, changed) { BackArrowTopBar(title, onClick) }

@JvmName("TesterDialogCompiled")
internal fun TesterDialog(
    tester: Tester?, onClickApprove: (Any?) -> Unit, onClickCopy: (Any?) -> Unit, onDismiss: () -> Unit, composer: Composer, changed: Int,
) = draw(composer, changed) { TesterDialog(tester, onClickApprove, onClickCopy, onDismiss) }

@JvmName("ActionButtonCompiled")
internal fun ActionButton(tester: Tester, onClickApprove: () -> Unit, composer: Composer, changed: Int) =
    draw(composer, changed) { ActionButton(tester, onClickApprove) }

@JvmName("TesterItemCompiled")
internal fun TesterItem(tester: Tester, onClickApprove: () -> Unit, composer: Composer, changed: Int) =
    draw(composer, changed) { TesterItem(tester, onClickApprove) }

@JvmName("TesterListCompiled")
internal fun TesterList(title: String, list: List<Tester>, onClick: (Any?) -> Unit, composer: Composer, changed: Int) =
    draw(composer, changed) { TesterList(title, list, onClick) }
