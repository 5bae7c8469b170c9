/*
 * Wraps a feedback entry as a composable callback. By kind, it redraws either the header or the
 * item from the same user, feedback and delete callback, and passes the captured flags with the
 * low bit forced on.
 */
package app.feedback

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.talretix.tester.model.Feedback
import com.talretix.tester.model.User

class FeedbackDeleteContent(
    @JvmField val user: User, @JvmField val feedback: Feedback, @JvmField val onClickDelete: (Any?) -> Unit, @JvmField val flags: Int, @JvmField val kind: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> FeedbackHeader(user, feedback, onClickDelete, composer, updateChangedFlags(flags or 1))
            else -> FeedbackItem(user, feedback, onClickDelete, composer, updateChangedFlags(flags or 1))
        }
    }
}
