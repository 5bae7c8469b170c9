/*
 * Reads and writes App documents in the Firestore "apps" collection, turning each Firestore task
 * into a suspend call through suspendCancellableCoroutine. The two reads pass success and failure
 * to shared listener objects and cast the untyped resumed value back to the declared type. save
 * resumes by itself on success and leaves failures to FailureHandler.
 */
package app.datasource

import android.util.Log
import app.di.SuccessCallbackListener
import app.tester.viewmodel.TaskFailureListener
import app.tester.viewmodel.TaskResultCallback
import com.talretix.tester.model.App
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.FirebaseFirestore
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class AppDataSource(val firestore: FirebaseFirestore) {

    /**
     * Built on first access, so constructing the data source makes no Firestore call.
     */
    private val collection: CollectionReference by lazy { firestore.collection("apps") }

    // Failures resume with an empty list or null, through TaskFailureListener cases 2 and 3.
    @Suppress("UNCHECKED_CAST")
    suspend fun getApps(): List<App> = suspendCancellableCoroutine<Any?> { continuation ->
        collection.get()
            .addOnSuccessListener(SuccessCallbackListener(2, TaskResultCallback(continuation, 2)))
            .addOnFailureListener(TaskFailureListener(continuation, 2))
    } as List<App>

    suspend fun getApp(id: String): App? = suspendCancellableCoroutine<Any?> { continuation ->
        collection.document(id).get()
            .addOnSuccessListener(SuccessCallbackListener(2, TaskResultCallback(continuation, 3)))
            .addOnFailureListener(TaskFailureListener(continuation, 3))
    } as App?

    suspend fun save(app: App): App {
        // Failures are logged by FailureHandler and also resume with app, so this returns app on
        // both paths.
        return suspendCancellableCoroutine { continuation ->
            Log.d(TAG, "[tester20] save - $app")
            collection.document(app.id).set(app)
                .addOnSuccessListener {
                    continuation.resume(app)
                }
                .addOnFailureListener(FailureHandler(continuation, app))
        }
    }

    companion object {
        private const val TAG = "AppDataSource"
    }
}
