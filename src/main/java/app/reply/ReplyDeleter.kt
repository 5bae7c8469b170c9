package app.reply

import app.datasource.PostDeleteHandler
import app.di.FailureLogListener
import app.di.SuccessCallbackListener

class ReplyDeleter(
    private val repository: PostRepository,
    val postId: String,
    val replyId: String
) {

    suspend operator fun invoke() {

        // Returns without waiting for the delete; success or failure is reported only through the
        // attached listeners.
        repository.postDao.collection
            .document(postId)
            .collection("replies")
            .document(replyId)
            .delete()
            .addOnSuccessListener(SuccessCallbackListener(3, PostDeleteHandler(postId, 1)))
            .addOnFailureListener(FailureLogListener(3))
    }
}
