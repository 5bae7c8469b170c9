package app.postdetail

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

internal class ScreenContentLambda(
    private val onBackPressed: () -> Any?,
    private val enabled: Boolean,
    private val onClickAction: (Any?) -> Any?,
    private val changed: Int,
    private val defaults: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Only the first argument is used and the second is ignored; a first argument that is not
        // a Composer throws ClassCastException.
        val composer = p1 as Composer
        // Bit 0 is always set on the forwarded flags, e.g. 4 becomes 5.
        PostScaffold(
            this.onBackPressed,
            this.enabled,
            this.onClickAction,
            composer,
            updateChangedFlags(this.changed or 1),
            this.defaults,
        )
        return Unit
    }
}
