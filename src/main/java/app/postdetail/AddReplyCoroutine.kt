/*
 * Builds a reply from the current post and the given user, and creates it on the repository's IO
 * dispatcher through ReplyCreator. It then puts the returned reply at the top of the view model's
 * list and logs an analytics event.
 */
package app.postdetail

import app.reply.ReplyCreator
import com.talretix.tester.model.Reply
import com.talretix.tester.model.User
import kotlinx.coroutines.withContext

 suspend fun addReply(content: String, user: User, viewModel: PostDetailViewModel) {
    val post = viewModel.post.value
    val id = post.id
    val reply = Reply(
        content = content,
        authorId = user.id,
        authorNickname = user.name,
        authorImg = user.profileImg,
        postId = id,
    )
    val newReply = withContext(
        viewModel.replyRepo.ioDispatcher,
        ReplyCreator(viewModel.replyRepo, reply),
    )
    // If ReplyCreator returns null, the locally built reply is inserted instead. Index 0 puts the
    // newest reply first.
    viewModel.replies.add(0, newReply ?: reply)
    viewModel.analytics.logEvent("add_reply", null)
}
