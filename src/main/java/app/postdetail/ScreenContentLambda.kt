package app.postdetail

import P.o_2
import P.p_2

internal class ScreenContentLambda(
    private val onBackPressed: () -> Any?,
    private val enabled: Boolean,
    private val onClickAction: (Any?) -> Any?,
    private val changed: Int,
    private val defaults: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Only the first argument is used and the second is ignored; a first argument that is not
        // an o_2 throws ClassCastException.
        val composer = p1 as o_2
        // Bit 0 is always set on the forwarded flags, e.g. 4 becomes 5.
        PostScaffold(
            this.onBackPressed,
            this.enabled,
            this.onClickAction,
            composer,
            p_2.U(this.changed or 1),
            this.defaults,
        )
        return Unit
    }
}
