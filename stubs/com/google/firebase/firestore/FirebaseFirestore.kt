// Stand-in for Firebase Firestore (not served here): in-memory collections and documents, tasks completing on the main looper.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseFirestore private constructor() {
    // document path ("apps/x", "posts/p/replies/r") -> fields, in insertion order
    internal val docs = LinkedHashMap<String, Map<String, Any?>>()

    fun collection(path: String) = CollectionReference(this, path)

    fun document(path: String) = DocumentReference(this, path)

    fun batch() = WriteBatch()

    internal fun <T> task(work: () -> T): Task<T> = try {
        Tasks.forResult(synchronized(docs) { work() })
    } catch (e: FirebaseFirestoreException) {
        Tasks.forException(e)
    }

    companion object {
        private var instance = FirebaseFirestore()

        @JvmStatic
        fun getInstance() = instance

        fun reset() {
            instance = FirebaseFirestore()
        }
    }
}

class FirebaseFirestoreException(message: String) : Exception(message)

// A batch with no operations queued: committing completes at once.
class WriteBatch internal constructor() {
    fun commit(): Task<Void?> = Tasks.forResult(null)
}
