package app.reply

import app.imageloader.SaveCallback
import app.tester.viewmodel.TaskFailureListener
import app.di.SuccessCallbackListener
import com.talretix.tester.model.Reply
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

class ReplyCreator(
    private val repository: ReplyRepository,
    val reply: Reply
) : suspend (CoroutineScope) -> Reply? {

    // Resumes with the saved reply, or null when the write fails (case 11).
    override suspend fun invoke(scope: CoroutineScope) = suspendCancellableCoroutine<Any?> {

        // Calling document() without a path creates a new auto-id reference locally, before
        // anything is written.
        val document = repository.postDao
            .getCollection()
            .document(reply.postId)
            .collection("replies")
            .document()

        // The new document's generated id becomes the reply's id
        val saved = reply.copy(id = document.id)

        // The copy carrying that id is what gets stored.
        document.set(saved)
            .addOnSuccessListener(SuccessCallbackListener(5, SaveCallback(saved, it, 4)))
            .addOnFailureListener(TaskFailureListener(it, 11))
    } as Reply?
}
