/*
 * Fills a lazy list for the post-detail screen. It adds one header item built from the post, then
 * either one placeholder item when there are no replies or one item per reply. Reply rows get
 * their keys from ItemKeyProvider and are drawn by FeedbackItemRenderer, which receives the user
 * and the delete callback.
 */
package app.postdetail

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import app.common.ItemContent
import app.feedback.FeedbackItemRenderer
import app.lists.ItemKeyProvider
import com.talretix.tester.model.Post
import com.talretix.tester.model.Reply
import com.talretix.tester.model.User
import compose.lazyItem

internal class RepliesListBuilder(
    private val replies: SnapshotStateList<Reply>,
    private val post: Post,
    private val user: User,
    private val onClickDeleteReply: (Any?) -> Unit,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // The single argument must be a LazyListScope, or the cast throws.
        val lazyScope = p1 as LazyListScope
        lazyItem(
            lazyScope,
            composableLambdaInstance(
                -1270305421,
                true,
                ItemContent(
                    this.post,
                    2,
                ),
            ),
        )
        // With no replies the list has 2 entries (header plus placeholder); with 3 replies it has
        // 4 entries (header plus 3 rows).
        if (this.replies.isEmpty()) {
            lazyItem(
                lazyScope,
                composableLambdaInstance(
                    2062022734,
                    true,
                    ItemContent(Modifier.fillMaxWidth(), 3),
                ),
            )
        } else {
            // The size is read once here, so this call emits a fixed item count even if the list
            // changes later.
            val size = this.replies.size
            val itemKey = ItemKeyProvider(
                7,
                this.replies,
            )
            val itemContent = FeedbackItemRenderer(
                this.replies,
                this.user,
                this.onClickDeleteReply,
                1,
            )
            lazyScope.items(
                size,
                itemKey,
                composableLambdaInstance(
                    -632812321,
                    true,
                    itemContent,
                ),
            )
        }
        return Unit
    }
}
