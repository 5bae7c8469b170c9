package app.datasource

import app.tester.viewmodel.TaskFailureListener
import com.talretix.tester.model.Tester
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.FirebaseFirestore
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class TesterDataSource(private val firestore: FirebaseFirestore) {

    private val collection: CollectionReference by lazy { firestore.collection("testers") }

    // Tester 추가 함수
    suspend fun addTester(tester: Tester): Result<Tester> {
        return suspendCancellableCoroutine { continuation ->
            val doc = collection.document()
            // document() generates the id locally before any write, so the returned tester already
            // carries it.
            val testerWithId = tester.copy(id = doc.id) // 자동 ID 생성

            doc.set(testerWithId)
                .addOnSuccessListener {
                    // Resumes with the copy holding the generated id, not the argument.
                    continuation.resume(Result.success(testerWithId))
                }
                .addOnFailureListener(TaskFailureListener(continuation, 17))
        }
    }

    // Tester 수정 함수
    suspend fun updateTester(tester: Tester): Result<Tester> {
        // set replaces the whole document at tester.id, or creates it when none exists.
        return suspendCancellableCoroutine { continuation ->
            collection.document(tester.id).set(tester) // 기존 Tester 수정
                .addOnSuccessListener {
                    continuation.resume(Result.success(tester))
                }
                .addOnFailureListener(TaskFailureListener(continuation, 18))
        }
    }
}
