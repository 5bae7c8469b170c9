package appcard

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.ui.graphics.vector.ImageVector

object AppCardUi {
    /** The icon of the send-feedback button. */
    fun sendIcon(): ImageVector = Icons.AutoMirrored.Filled.Send
}
