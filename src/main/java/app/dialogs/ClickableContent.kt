/*
 * Recomposes one of two dialogs with a stored click handler: kind 0 calls PromptDialog.show and
 * every other kind calls NoticeDialog.show. Before each call the stored flags are ORed with 1 and
 * passed through updateChangedFlags, and Unit is returned.
 */
package app.dialogs

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import notice.NoticeDialog
import prompt.PromptDialog

class ClickableContent(
    @JvmField val onClick: () -> Any?,
    @JvmField val changedFlags: Int,
    @JvmField val kind: Int
) : (Any?, Any?) -> Any? {

    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as Composer
        // Recomposes the matching dialog with the forced changed flag
        when (kind) {
            0 -> {
                PromptDialog.show(onClick, composer, updateChangedFlags(changedFlags or 1))
            }
            1 -> {
                NoticeDialog.show(onClick, composer, updateChangedFlags(changedFlags or 1))
            }
            else -> {
                // Kind 1 and any other kind make the same call, so only 0 selects the prompt.
                NoticeDialog.show(onClick, composer, updateChangedFlags(changedFlags or 1))
            }
        }
        return Unit
    }
}
