package app.common

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.postdetail.PostBody
import app.ui.EmptyView
import app.ui.emptyIcon
import com.talretix.tester.R
import com.talretix.tester.model.Post
import compose.ResourceComposables

/** A single row of the post list: the post body (kind 2) or, with no replies, the placeholder (kind 3). */
class ItemContent(val payload: Any?, val kind: Int) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else if (kind == 2) {
            PostBody(payload as Post, composer, 0)
        } else {
            EmptyView(payload as Modifier, emptyIcon, ResourceComposables.stringResource(R.string.msg_emptyReply, composer), composer, 0)
        }
    }
}
