/*
 * Composable callback that draws either the feedback input or the comment input bar from the same
 * user and send callback. It passes its captured flags with the low bit set, instead of the
 * incoming value.
 */
package app.feedback

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.postdetail.CommentInputBar
import com.talretix.tester.model.User

class FeedbackSendContent(@JvmField val user: User, @JvmField val onClickSend: (String) -> Unit, @JvmField val flags: Int, @JvmField val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> FeedbackInput(user, onClickSend, composer, updateChangedFlags(flags or 1))
            else -> CommentInputBar(user, onClickSend, composer, updateChangedFlags(flags or 1))
        }
    }
}
