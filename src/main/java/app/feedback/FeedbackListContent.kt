/*
 * Fills a lazy list from the captured items in one of two layouts, chosen by kind. For kind 0,
 * extra is read as the User; for other kinds it is read as a String, so an extra of the wrong type
 * throws on the cast.
 */
package app.feedback

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.composableLambdaInstance
import app.lists.ItemKeyProvider
import app.nav.ScreenLambda
import app.tester.ui.ListItemContent
import compose.lazyItem
import com.talretix.tester.model.User

class FeedbackListContent(
    @JvmField val items: List<Any?>, @JvmField val extra: Any?, @JvmField val onClickAction: (Any?) -> Unit, @JvmField val kind: Int
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        when (kind) {
            // Each row gets its key from ItemKeyProvider and is drawn by FeedbackItemRenderer with
            // kind 0.
            0 -> scope.items(items.size, ItemKeyProvider(2, items), composableLambdaInstance(-632812321, true, FeedbackItemRenderer(items, extra as User, onClickAction, 0)))
            else -> {
                // Other kinds put a single header item, built from the string and the list, before
                // the keyed rows.
                lazyItem(scope, composableLambdaInstance(1167543813, true, ScreenLambda(1, extra as String, items)))
                scope.items(items.size, ItemKeyProvider(3, items), composableLambdaInstance(-632812321, true, ListItemContent(1, items, onClickAction)))
            }
        }
    }
}
