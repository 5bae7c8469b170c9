package app.datasource

import app.tester.viewmodel.TaskFailureListener
import com.talretix.tester.model.User
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.FirebaseFirestore
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class UserDataSource(private val firestore: FirebaseFirestore) {

    /**
     * Same "users" collection as UserCollectionHolder.
     */
    private val collectionReference: CollectionReference by lazy { firestore.collection("users") }

    fun getCollection(): CollectionReference {
        return collectionReference
    }

    /**
     * Returns before the write completes; neither outcome reaches the caller.
     */
    fun saveUser(user: User) {
        getCollection().document(user.id).set(user)
            .addOnSuccessListener {
                // 성공
            }
            .addOnFailureListener {
                // 실패
            }
    }
    /**
     * Resumes with null on success, since a delete carries no result.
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
