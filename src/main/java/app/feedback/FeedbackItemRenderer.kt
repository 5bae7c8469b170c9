/*
 * Renders one row of a lazy list: it reads the element at the given index, casts it according to
 * kind, and draws a feedback item or a reply item, each inside its own replaceable group.
 */
package app.feedback

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.postdetail.ReplyItem
import app.tester.ui.ItemClickHandler
import com.talretix.tester.model.Feedback
import com.talretix.tester.model.Reply
import com.talretix.tester.model.User
import kotlin.jvm.internal.Lambda

class FeedbackItemRenderer(@JvmField val items: List<Any?>, @JvmField val user: User, @JvmField val onClickDelete: (Any?) -> Unit, @JvmField val kind: Int) :
    Lambda<Unit>(4), (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        var dirty = changed
        // Each parameter has its own bits: for scope, 4 means changed and 2 unchanged; for index,
        // 32 means changed and 16 unchanged; bits the caller has already set are kept.
        if ((changed and 14) == 0) dirty = (if (composer.changed(scope)) 4 else 2) or changed
        if ((changed and 112) == 0) dirty = dirty or (if (composer.changed(index)) 32 else 16)
        // The row is skipped only when the masked bits equal 146, which needs the unchanged codes
        // 2 and 16 for both slots, and only when the composer allows skipping.
        if ((dirty and 731) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            when (kind) {
                0 -> {
                    // Kind 0 needs every element to be a Feedback; any other type throws
                    // ClassCastException here.
                    val feedback = items[index] as Feedback
                    composer.startReplaceableGroup(-447597709)
                    FeedbackItem(user, feedback, onClickDelete, composer, 72)
                    composer.endReplaceableGroup()
                }
                else -> {
                    val reply = items[index] as Reply
                    composer.startReplaceableGroup(-703613053)
                    ReplyItem(user, reply, ItemClickHandler(3, onClickDelete, reply), composer, 72)
                    composer.endReplaceableGroup()
                }
            }
        }
    }
}
