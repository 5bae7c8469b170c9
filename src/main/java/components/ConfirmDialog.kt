package components

import androidx.compose.runtime.Composable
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
