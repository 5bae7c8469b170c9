/*
 * Forwards to the notice dialog's compiled form with the same arguments.
 */
package prompt

import androidx.compose.runtime.Composer
import notice.NoticeDialog

object PromptDialog {
    fun show(onClick: () -> Any?, composer: Composer, changed: Int) = NoticeDialog.show(onClick, composer, changed)
}
