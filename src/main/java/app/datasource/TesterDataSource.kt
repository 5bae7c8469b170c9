/*
 * Stores and queries Tester documents in the Firestore "testers" collection as suspend calls. The
 * writes return a Result and hand failures to TaskFailureListener. The two queries match appId
 * plus one other field and share a success listener. They use FailureHandler, so a failed query
 * resumes with null or an empty list instead of throwing.
 */
package app.datasource

import app.di.SuccessCallbackListener
import app.tester.viewmodel.TaskFailureListener
import app.tester.viewmodel.TaskResultCallback
import com.talretix.tester.model.Tester
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.FirebaseFirestore
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class TesterDataSource(private val firestore: FirebaseFirestore) {

    private val collection: CollectionReference by lazy { firestore.collection("testers") }

    // Tester 추가 함수
    suspend fun addTester(tester: Tester): Result<Tester> {
        // document() with no argument creates a reference with a client-generated id before any
        // network call, so the tester written and returned already carries its own id.
        return suspendCancellableCoroutine { continuation ->
            val doc = collection.document()
            val testerWithId = tester.copy(id = doc.id) // 자동 ID 생성

            doc.set(testerWithId)
                .addOnSuccessListener {
                    continuation.resume(Result.success(testerWithId))
                }
                .addOnFailureListener(TaskFailureListener(continuation, 17))
        }
    }

    // Tester 수정 함수
    suspend fun updateTester(tester: Tester): Result<Tester> {
        // set overwrites the whole document at tester.id and creates it if none exists.
        return suspendCancellableCoroutine { continuation ->
            collection.document(tester.id).set(tester) // 기존 Tester 수정
                .addOnSuccessListener {
                    continuation.resume(Result.success(tester))
                }
                .addOnFailureListener(TaskFailureListener(continuation, 18))
        }
    }

    // The first tester of the user on the app, or null (also when the query fails).
    suspend fun getTester(appId: String, userId: String): Tester? {
        return suspendCancellableCoroutine<Any?> { continuation ->
            collection.whereEqualTo("appId", appId).whereEqualTo("userId", userId).get()
                .addOnSuccessListener(SuccessCallbackListener(7, TaskResultCallback(continuation, 14)))
                .addOnFailureListener(FailureHandler(appId, continuation, 0))
        } as Tester?
    }

    // The app's testers in the given state; an empty list when the query fails.
    @Suppress("UNCHECKED_CAST")
    suspend fun getTesters(appId: String, state: String): List<Tester> {
        // The cast checks only that the value is a List, not its element types, so a wrong element
        // fails only when it is read.
        return suspendCancellableCoroutine<Any?> { continuation ->
            collection.whereEqualTo("appId", appId).whereEqualTo("state", state).get()
                .addOnSuccessListener(SuccessCallbackListener(7, TaskResultCallback(continuation, 15)))
                .addOnFailureListener(FailureHandler(appId, continuation, 1))
        } as List<Tester>
    }
}
