/*
 * Deletes one reply of the current post on the repository's IO dispatcher, then drops it from the
 * list.
 */
package app.postdetail

import app.reply.ReplyDeleter
import com.talretix.tester.model.Reply
import kotlinx.coroutines.withContext

suspend fun deleteReply(reply: Reply, viewModel: PostDetailViewModel) {
  val repo = viewModel.replyRepo
  val post = viewModel.post.value
  val id = post.id
  withContext(repo.ioDispatcher, ReplyDeleter(repo, id, reply.id))
  // Only runs after ReplyDeleter returns; if it throws, the reply stays listed.
  viewModel.replies.remove(reply)
}
