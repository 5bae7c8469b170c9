package app.reply

import app.tester.viewmodel.TaskFailureListener
import app.tester.viewmodel.TaskResultCallback
import app.di.SuccessCallbackListener
import com.talretix.tester.model.Reply
import com.google.firebase.firestore.Query
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

class ReplyListFetcher(
    private val repository: ReplyRepository,
    val postId: String
) : suspend (CoroutineScope) -> List<Reply> {

    /**
     * Suspends until a listener resumes the continuation; no cancellation handler is registered,
     * so cancelling does not stop the query. Newest first, as new replies are shown on top; an
     * empty list when the query fails (case 9).
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) = suspendCancellableCoroutine<Any?> {

        repository.postDao.getCollection()
            .document(postId)
            .collection("replies")
            .orderBy("createdAt", Query.Direction.DESCENDING)
            .get()
            .addOnSuccessListener(SuccessCallbackListener(5, TaskResultCallback(it, 8)))
            .addOnFailureListener(TaskFailureListener(it, 9))

    } as List<Reply>
}
