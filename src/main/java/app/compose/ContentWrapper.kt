package app.compose

import androidx.compose.runtime.Composer
import compose.ActivityComposables

class ContentWrapper(
    val forceVisible: Boolean,
    val content: Function0<Unit>,
    val key: Int,
    val defaults: Int,
) : Function2<Composer, Int, Unit> {
    // Re-runs the content with the stored change flags, marking them as forced.
    override fun invoke(composer: Composer, changed: Int) {
        // key or 1 sets only the lowest bit, e.g. 6 becomes 7 and 7 stays 7.
        ActivityComposables.backHandler(forceVisible, content, composer, key or 1, defaults)
    }
}
