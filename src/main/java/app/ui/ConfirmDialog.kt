package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.Dialog
import app.dialogs.DialogContent
import com.talretix.tester.R

/**
 * A dialog with an optional title, the message, a dismiss button and a confirm button; confirming
 * runs [onConfirm], then [onDismiss]. The body is [DialogContent] in its surface.
 */
@Composable
fun ConfirmDialog(
    message: String,
    title: String? = null,
    confirmText: String = stringResource(R.string.confirm),
    dismissText: String = stringResource(R.string.cancel),
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
) {
    Dialog(onDismissRequest = onDismiss) {
        @Suppress("UNCHECKED_CAST")
        (DialogContent(title, message, onDismiss, onConfirm, dismissText, confirmText, 1) as @Composable () -> Unit)()
    }
}
