/*
 * Keeps the post text in remembered local state, edits it through an outlined text field, and
 * sends it to AddPostViewModel.onClickAdd from the button at the bottom.
 */
package app.nav

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import app.feedback.InputFieldUpdater
import app.post.AddPostViewModel
import app.tester.ui.ClickActionContent
import app.tester.ui2.BackArrowTopBar
import app.theme.AppTheme
import app.ui.ShowToast
import com.talretix.tester.R
import compose.asComposable

/** Writing a post; the saved post goes back to the feed. */
@Composable
fun RegisterPostScreen(viewModel: AddPostViewModel = hiltViewModel(), onNavigate: (NavPage) -> Unit) {
    NavigationEffect(viewModel.navigationEvent, onNavigate)
    ShowToast(viewModel.message)
    // remember keeps the text across recompositions but not across configuration changes; it is
    // typed Any? and cast back to String wherever it is read.
    val content = remember { mutableStateOf<Any?>("") }
    Column(modifier = Modifier.fillMaxSize()) {
        BackArrowTopBar(stringResource(R.string.write_post), onNavigate)
        OutlinedTextField(
            value = content.value as String,
            onValueChange = InputFieldUpdater(content, 7),
            modifier = Modifier.fillMaxWidth().weight(1f).padding(AppTheme.spacing.medium),
            placeholder = { Text(stringResource(R.string.hint_post)) }
        )
        // Read during composition, so the click lambda below captures the text as of the latest
        // recomposition.
        val text = content.value as String
        // Blank input, whether empty or whitespace only, is ignored without any message.
        ClickActionContent(
            Modifier.fillMaxWidth().padding(AppTheme.spacing.medium),
            { if (text.isNotBlank()) viewModel.onClickAdd(text) },
            0, 0, 2
        ).asComposable<@Composable () -> Unit>()()
    }
}
