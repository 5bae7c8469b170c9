/*
 * Reads and writes User documents keyed by user id in the Firestore "users" collection, reaching
 * it only through getCollection's lazily built reference. saveUser starts the write without
 * waiting. getUser, update and deleteUser suspend until their task ends, handing outcomes to
 * shared listener objects or resuming directly.
 */
package app.datasource

import app.di.FailureLogListener
import app.di.SuccessCallbackListener
import app.tester.viewmodel.TaskFailureListener
import app.tester.viewmodel.TaskResultCallback
import com.talretix.tester.model.User
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.FirebaseFirestore
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class UserDataSource(private val firestore: FirebaseFirestore) {

    private val collectionReference: CollectionReference by lazy { firestore.collection("users") }

    fun getCollection(): CollectionReference {
        return collectionReference
    }

    /**
     * Returns before the write finishes. The caller gets no result, and a failure goes only to
     * FailureLogListener.
     */
    fun saveUser(user: User) {
        getCollection().document(user.id).set(user)
            .addOnSuccessListener {
                // 성공
            }
            .addOnFailureListener(FailureLogListener(4))
    }

    /**
     * Null when there is no document for userId, or when the read fails.
     */
    suspend fun getUser(userId: String): User? {
        return suspendCancellableCoroutine<Any?> { continuation ->
            getCollection().document(userId).get()
                .addOnSuccessListener(SuccessCallbackListener(4, TaskResultCallback(continuation, 16)))
                .addOnFailureListener(TaskFailureListener(continuation, 19))
        } as User?
    }

    /**
     * Replaces the user's document; a failure is only logged.
     */
    suspend fun update(user: User) {
        // The resumed value is discarded; the call just waits for the task's listeners to resume
        // it.
        suspendCancellableCoroutine<Any?> { continuation ->
            getCollection().document(user.id).set(user)
                .addOnSuccessListener(SuccessCallbackListener(4, TaskResultCallback(continuation, 17)))
                .addOnFailureListener(TaskFailureListener(continuation, 20))
        }
    }
    /**
     * Firestore treats deleting a missing document as success, so an unknown userId still resumes
     * with null.
     */
    suspend fun deleteUser(userId: String): Void? {
        return suspendCancellableCoroutine { continuation ->
            getCollection().document(userId).delete()
                .addOnSuccessListener {
                    continuation.resume(null)
                }
                .addOnFailureListener(TaskFailureListener(continuation, 19))
        }
    }
}
