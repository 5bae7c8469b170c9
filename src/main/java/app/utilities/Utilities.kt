package app.utilities

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.talretix.tester.R

@Composable
fun ConfirmDialog(
    message: String,
    title: String? = null,
    confirmText: String = stringResource(R.string.confirm),
    dismissText: String = stringResource(R.string.cancel),
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
) = app.ui.ConfirmDialog(message, title, confirmText, dismissText, onConfirm, onDismiss)

/** A spinner over the screen while [loading] holds true. */
@Composable
fun LoadingIndicator(loading: State<Boolean>?) {
    if (loading?.value == true) app.ui.LoadingIndicator(Modifier)
}
