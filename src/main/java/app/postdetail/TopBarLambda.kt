package app.postdetail

import N.x_2
import P.U_2
import P.k_2
import P.*
import P.o_2
import app.feedback.PopupVisibilitySetter

class TopBarLambda(
    private val signedIn: Boolean,
    private val signedInContent: U_2,
    private val signedOutContent: U_2,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as o_2
        // p3 must be a Number. Only bits 0x01, 0x10 and 0x40 are tested: 0x10 allows the skip, but
        // 0x11 or 0x50 does not.
        val changed = (p3 as Number).toInt()
        // Nothing changed and the composer may skip: reuse the previous output
        if ((changed and 0x51) == 16 && composer.B()) {
            composer.P()
        } else {
            val empty = k_2.a
            // The two branches differ only in their ids, the content and tag (7 or 8) given to
            // PopupVisibilitySetter, and the icon.
            if (this.signedIn) {
                // Each U call in this branch is matched by a later t(false) in the same branch, so
                // keep them paired when editing.
                composer.U(-762816901)
                composer.U(-163153242)
                // A new PopupVisibilitySetter is built only when K() returns k_2.a, and otherwise
                // the earlier object is reused.
                var onClick = composer.K()
                if (onClick === empty) {
                    onClick = PopupVisibilitySetter(
                        this.signedInContent,
                        7,
                    )
                    composer.g0(onClick)
                }
                composer.t(false)
                x_2.c(
                    onClick as () -> Unit,
                    null,
                    false,
                    null,
                    null,
                    TopBarIcons.signedInIcon,
                    composer,
                    196614,
                    30,
                )
                composer.t(false)
            } else {
                composer.U(-762582789)
                composer.U(-163145690)
                var onClick = composer.K()
                if (onClick === empty) {
                    onClick = PopupVisibilitySetter(
                        this.signedOutContent,
                        8,
                    )
                    composer.g0(onClick)
                }
                composer.t(false)
                x_2.c(
                    onClick as () -> Unit,
                    null,
                    false,
                    null,
                    null,
                    TopBarIcons.signedOutIcon,
                    composer,
                    196614,
                    30,
                )
                composer.t(false)
            }
        }
        return Unit
    }
}
