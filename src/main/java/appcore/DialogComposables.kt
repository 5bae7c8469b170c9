/*
 * Exposes ConfirmDialog through a call that takes an explicit composer, change bits and a default
 * mask, and fills in every parameter whose mask bit is set.
 */
package appcore

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import app.ui.ConfirmDialog
import com.talretix.tester.R

/** ConfirmDialog in compiled form; bits 1 to 3 of [default] leave title, confirmText and dismissText at their defaults. */
object DialogComposables {
    @Suppress("UNCHECKED_CAST")
    fun confirmDialog(
        message: String, title: String?, confirmText: String?, dismissText: String?, onConfirm: () -> Any?, onDismiss: () -> Any?,
        composer: Composer, changed: Int, default: Int,
    ) = (@Composable {
        // Bit 2 sets the title to null, bit 4 uses the confirm string resource and bit 8 the
        // cancel one. For example, default = 6 gives no title and the resource confirm text, so
        // dismissText must not be null or !! throws. The two callbacks are wrapped so that their
        // results are dropped.
        ConfirmDialog(
            message,
            if (default and 2 != 0) null else title,
            if (default and 4 != 0) stringResource(R.string.confirm) else confirmText!!,
            if (default and 8 != 0) stringResource(R.string.cancel) else dismissText!!,
            { onConfirm() },
            { onDismiss() },
        )
    } as (Composer, Int) -> Unit)(composer, changed)
}
