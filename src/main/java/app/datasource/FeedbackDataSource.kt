/*
 * Stores feedback in the Firestore collection "feedbacks". The two suspending calls turn a
 * Firestore Task into a cancellable coroutine and cast the resumed value to their return type,
 * while deleteFeedback only starts the delete.
 */
package app.datasource

import app.di.FailureLogListener
import app.di.SuccessCallbackListener
import app.imageloader.SaveCallback
import app.tester.viewmodel.TaskFailureListener
import app.tester.viewmodel.TaskResultCallback
import com.talretix.tester.model.Feedback
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Query
import kotlinx.coroutines.suspendCancellableCoroutine

class FeedbackDataSource(private val firestore: FirebaseFirestore) {

    /**
     * Lazy, so the collection reference is created on the first query or write rather than at
     * construction.
     */
    private val collection: CollectionReference by lazy { firestore.collection("feedbacks") }

    // The app's feedback, newest first; an empty list when the query fails.
    @Suppress("UNCHECKED_CAST")
    suspend fun getFeedbacks(appId: String): List<Feedback> {
        // Combines an equality filter on appId with a descending order on createdAt in one query.
        return suspendCancellableCoroutine<Any?> { continuation ->
            collection.whereEqualTo("appId", appId).orderBy("createdAt", Query.Direction.DESCENDING).get()
                .addOnSuccessListener(SuccessCallbackListener(1, TaskResultCallback(continuation, 6)))
                .addOnFailureListener(TaskFailureListener(continuation, 6))
        } as List<Feedback>
    }

    // Stores the feedback under a new id; null when the write fails.
    suspend fun saveFeedback(feedback: Feedback): Feedback? {
        return suspendCancellableCoroutine<Any?> { continuation ->
            val doc = collection.document()
            // The id comes from a document reference made on the client before any write, so the
            // stored record and the returned value carry the same id.
            val saved = feedback.copy(id = doc.id)
            doc.set(saved)
                .addOnSuccessListener(SuccessCallbackListener(1, SaveCallback(saved, continuation, 2)))
                .addOnFailureListener(TaskFailureListener(continuation, 7))
        } as Feedback?
    }

    // Returns before the delete completes; a failure is only logged.
    fun deleteFeedback(feedback: Feedback) {
        collection.document(feedback.id).delete()
            .addOnFailureListener(FailureLogListener(1))
    }
}
