package app.postdetail

import G.H_2
import Z.r_2
import app.common.ItemContent
import app.feedback.FeedbackItemRenderer
import com.talretix.tester.model.Post
import com.talretix.tester.model.Reply
import com.talretix.tester.model.User
import y.q_2
import z.g_2

internal class RepliesListBuilder(
    private val replies: r_2<Reply>,
    private val post: Post,
    private val user: User,
    private val onClickDeleteReply: (Any?) -> Unit,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val lazyScope = p1 as g_2
        // The post item is always added first, so it comes before both the placeholder and the
        // replies.
        z.a(
            lazyScope,
            X.b_2(
                -1270305421,
                true,
                ItemContent(
                    this.post,
                    2,
                ),
            ),
        )
        // With no replies a single placeholder item is added, so the list never holds only the
        // post.
        if (this.replies.isEmpty()) {
            z.a(
                lazyScope,
                X.b_2(
                    2062022734,
                    true,
                    ItemContent(q_2.b, 3),
                ),
            )
        } else {
            // The count, the key and the renderer all read the same replies list, so they agree on
            // which reply each index means.
            val size = this.replies.size
            val itemKey = H_2(
                7,
                this.replies,
            )
            val itemContent = FeedbackItemRenderer(
                this.replies,
                this.user,
                this.onClickDeleteReply,
                1,
            )
            lazyScope.b(
                size,
                itemKey,
                X.b_2(
                    -632812321,
                    true,
                    itemContent,
                ),
            )
        }
        return Unit
    }
}
