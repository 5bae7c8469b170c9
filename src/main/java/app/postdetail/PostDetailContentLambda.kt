/*
 * Adapts a captured set of post-detail state and click callbacks into a two-argument composable
 * function. Each call forwards everything to PostItem along with the caller's Composer.
 */
package app.postdetail

import androidx.compose.runtime.Composer
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.updateChangedFlags
import com.talretix.tester.model.Post
import com.talretix.tester.model.Reply
import com.talretix.tester.model.User

class PostDetailContentLambda(
    private val user: User,
    private val post: Post,
    private val replies: SnapshotStateList<Reply>,
    private val onClickAdd: (Any?) -> Any?,
    private val onClickAction: (Any?, Any?) -> Any?,
    private val onClickDeleteReply: (Any?) -> Any?,
    private val navigateTo: (Any?) -> Any?,
    private val changed: Int,
    ) : (Any?, Any?) -> Any? {
    /**
     * o2 is ignored, and o1 must be a Composer or the cast throws.
     */
    override fun invoke(o1: Any?, o2: Any?): Any? {
        // The stored changed flags get their lowest bit set before updateChangedFlags adjusts them
        // for PostItem.
        PostItem(
            user,
            post,
            replies,
            onClickAdd,
            onClickAction,
            onClickDeleteReply,
            navigateTo,
            o1 as Composer,
            updateChangedFlags(changed or 1),
        )
        return Unit
    }
}
