package app.dialogs

import P.o_2
import notice.NoticeDialog
import prompt.PromptDialog

class ClickableContent(
    @JvmField val onClick: N8.a_2,
    @JvmField val changedFlags: Int,
    @JvmField val kind: Int
) : N8.e_2 {

    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as o_2
        // Recomposes the matching dialog with the forced changed flag
        when (kind) {
            0 -> {
                // "or 1" sets bit 0 whatever changedFlags holds: 4 becomes 5, and 5 stays 5.
                PromptDialog.show(onClick, composer, P.p_2.U(changedFlags or 1))
            }
            1 -> {
                NoticeDialog.show(onClick, composer, P.p_2.U(changedFlags or 1))
            }
            else -> {
                NoticeDialog.show(onClick, composer, P.p_2.U(changedFlags or 1))
            }
        }
        return A8.l_2.a
    }
}
