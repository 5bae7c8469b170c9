/*
 * Holds captured arguments and a kind, and when the composer invokes it, calls one of three
 * composables with them: TesterList for kind 0, SelectionList for kind 1 and ReplyItem for any
 * other kind. The fields are untyped, so the casts in invoke must match what was stored for that
 * kind, or a ClassCastException is thrown during composition. Each call gets the stored flags with
 * bit 0 set through updateChangedFlags, and the changed argument of invoke is ignored.
 */
package app.tester.ui2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.updateChangedFlags
import app.postdetail.ReplyItem
import app.ui.components.SelectionList
import com.talretix.tester.model.Reply
import com.talretix.tester.model.Tester
import com.talretix.tester.model.User

/**
 * Re-runs the tester list (kind 0), the feed selection list (kind 1) or a reply item (other kinds)
 * with the captured arguments.
 */
@Suppress("UNCHECKED_CAST")
class ContentLambda(
    val first: Any?,
    val second: Any?,
    val callback: Function<*>,
    val changedFlags: Int,
    val kind: Int,
) : (Composer, Int) -> Unit {

    /**
     * The arguments are stored out of order: onClickAdd goes into second and onClickFeed into
     * callback, with kind fixed at 1, which is how the kind 1 branch casts them.
     */
    constructor(feeds: SnapshotStateList<*>, onClickFeed: Function1<*, *>, onClickAdd: () -> Unit, changedFlags: Int) :
        this(feeds, onClickAdd, onClickFeed, changedFlags, 1)

    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 ->
                TesterList(
                    first as String,
                    second as List<Tester>,
                    callback as (Any?) -> Unit,
                    composer,
                    updateChangedFlags(changedFlags or 1),
                )
            // Here callback is passed before second, so the feed click handler reaches
            // SelectionList ahead of the add handler.
            1 ->
                SelectionList(
                    first as SnapshotStateList<*>,
                    callback as (Any?) -> Unit,
                    second as () -> Unit,
                    composer,
                    updateChangedFlags(changedFlags or 1),
                )
            else ->
                ReplyItem(
                    first as User?,
                    second as Reply,
                    callback as () -> Unit,
                    composer,
                    updateChangedFlags(changedFlags or 1),
                )
        }
    }
}
