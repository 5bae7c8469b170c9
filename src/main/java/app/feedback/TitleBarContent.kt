package app.feedback

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.tester.ui2.BackArrowTopBar

class TitleBarContent(@JvmField val title: String, @JvmField val navigateTo: (Any?) -> Unit, @JvmField val flags: Int, @JvmField val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            // Kind 0 draws the title bar and other kinds a back-arrow top bar, both from the same title
            // and callback.
            0 -> TitleBar(title, navigateTo, composer, updateChangedFlags(flags or 1))
            else -> BackArrowTopBar(title, navigateTo, composer, updateChangedFlags(flags or 1))
        }
    }
}
