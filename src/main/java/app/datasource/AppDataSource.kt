package app.datasource

import android.util.Log
import com.talretix.tester.model.App
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.FirebaseFirestore
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class AppDataSource(private val firestore: FirebaseFirestore) {

    private val collection: CollectionReference by lazy { firestore.collection("apps") }

    suspend fun save(app: App): App {
        // Resumes with the same app on success, and FailureHandler resumes with it on failure too,
        // so the return value does not show the outcome.
        return suspendCancellableCoroutine { continuation ->
            Log.d(TAG, "[tester20] save - $app")
            // set replaces any document already stored under app.id.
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
