package app.feedback

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.tester.ui2.TesterDialog
import com.talretix.tester.model.Tester
import com.talretix.tester.model.User

/**
 * The constructor used fixes kind, and invoke casts the shared fields back by kind. A wrong type
 * only fails at composition, not at construction.
 */
class ScreenContent : (Composer, Int) -> Unit {
    @JvmField val kind: Int
    // the user for the feedback list, the tester for the dialog
    @JvmField val subject: Any?
    @JvmField val onClick: (Any?) -> Unit
    // the feedbacks for the list, the copy callback for the dialog
    @JvmField val detail: Any?
    // the modifier for the list, the dismiss callback for the dialog
    @JvmField val extra: Any?
    @JvmField val flags: Int

    /**
     * Kind 1: the tester may be null, onClickCopy goes in detail and onDismiss goes in extra.
     */
    constructor(flags: Int, onDismiss: () -> Unit, onClickApprove: (Any?) -> Unit, onClickCopy: (Any?) -> Unit, tester: Tester?) {
        kind = 1; subject = tester; onClick = onClickApprove; detail = onClickCopy; extra = onDismiss; this.flags = flags
    }

    /**
     * Kind 0: the feedback list and modifier must stay in detail and extra, because invoke casts
     * them back from there.
     */
    constructor(user: User, feedbacks: List<Any?>, onClickDelete: (Any?) -> Unit, modifier: Modifier, flags: Int) {
        kind = 0; subject = user; detail = feedbacks; onClick = onClickDelete; extra = modifier; this.flags = flags
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        if (kind == 0) {
            FeedbackList(subject as User, detail as List<Any?>, onClick, extra as Modifier, composer, updateChangedFlags(flags or 1))
        } else {
            TesterDialog(subject as Tester?, onClick, detail as (Any?) -> Unit, extra as () -> Unit, composer, updateChangedFlags(flags or 1))
        }
    }
}
