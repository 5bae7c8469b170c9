/*
 * Deletes one reply document from a post's replies subcollection. invoke only starts the delete
 * and does not wait for it, so it returns first. On success a listener is handed the reply id; a
 * failure is only logged.
 */
package app.reply

import app.datasource.PostDeleteHandler
import app.di.FailureLogListener
import app.di.SuccessCallbackListener
import kotlinx.coroutines.CoroutineScope

class ReplyDeleter(
    private val repository: ReplyRepository,
    val postId: String,
    val replyId: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        repository.postDao.getCollection()
            .document(postId)
            .collection("replies")
            .document(replyId)
            .delete()
            .addOnSuccessListener(SuccessCallbackListener(3, PostDeleteHandler(replyId, 1)))
            .addOnFailureListener(FailureLogListener(3))
    }
}
