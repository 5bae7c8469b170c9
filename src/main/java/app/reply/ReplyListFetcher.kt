package app.reply

import app.tester.viewmodel.TaskFailureListener
import app.tester.viewmodel.TaskResultCallback
import app.tester.viewmodel.TaskSuccessListener
import com.google.firebase.firestore.QuerySnapshot
import kotlinx.coroutines.suspendCancellableCoroutine

class ReplyListFetcher(
    private val repository: PostRepository,
    val postId: String
) {

    /**
     * Suspends until a listener resumes the continuation; no cancellation handler is registered,
     * so cancelling does not stop the query.
     */
    suspend operator fun invoke() = suspendCancellableCoroutine<QuerySnapshot> {

        repository.postDao.collection
            .document(postId)
            .collection("replies")
            .get()
            .addOnSuccessListener(TaskSuccessListener(5, TaskResultCallback(it, 8)))
            .addOnFailureListener(TaskFailureListener(it, 9))

    }
}
