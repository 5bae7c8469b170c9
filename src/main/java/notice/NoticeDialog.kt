package notice

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.window.Dialog
import app.dialogs.ActionsContent

/**
 * The notice dialog: icon, title, text and one button that runs [onClick]; its body is
 * [ActionsContent] in its surface.
 */
object NoticeDialog {
    @Composable
    fun show(onClick: (() -> Any?)?) {
        Dialog(onDismissRequest = {}) {
            @Suppress("UNCHECKED_CAST")
            (ActionsContent(onClick, 1) as @Composable () -> Unit)()
        }
    }

    @Suppress("UNCHECKED_CAST")
    @JvmName("showCompiled")
    fun show(onClick: (() -> Any?)?, composer: Composer, changed: Int) =
        (@Composable { show(onClick) } as (Composer, Int) -> Unit)(composer, changed)
}
