// Stand-in for Firebase Storage (not served here; the code names it d_2): bytes kept in memory by path, download URLs that map back to the path.
package com.google.firebase.storage

import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

typealias d_2 = FirebaseStorage

class FirebaseStorage private constructor() {
    internal val files = HashMap<String, ByteArray>()

    val reference: StorageReference get() = StorageReference(this, "")

    internal fun <T> task(work: () -> T): Task<T> = try {
        Tasks.forResult(synchronized(files) { work() })
    } catch (e: StorageException) {
        Tasks.forException(e)
    }

    companion object {
        const val BUCKET = "tester20.appspot.com"
        private var instance = FirebaseStorage()

        @JvmStatic
        fun getInstance() = instance

        fun reset() {
            instance = FirebaseStorage()
        }
    }
}

class StorageException(message: String) : Exception(message)

class StorageReference internal constructor(private val storage: FirebaseStorage, val path: String) {
    fun child(pathString: String) =
        StorageReference(storage, (path.split('/') + pathString.split('/')).filter { it.isNotEmpty() }.joinToString("/"))

    fun putBytes(bytes: ByteArray): Task<UploadTask.TaskSnapshot> = storage.task {
        storage.files[path] = bytes.copyOf()
        UploadTask.TaskSnapshot(this)
    }

    // ".../o/<path, '/' as %2F>?alt=media", the form ProfileRepository turns back into the path
    val downloadUrl: Task<Uri>
        get() = storage.task {
            existing()
            Uri.parse("https://firebasestorage.googleapis.com/v0/b/${FirebaseStorage.BUCKET}/o/${Uri.encode(path)}?alt=media")
        }

    fun delete(): Task<Void?> = storage.task {
        existing()
        storage.files.remove(path)
        null
    }

    private fun existing() = storage.files[path] ?: throw StorageException("Object does not exist at location: $path")
}

class UploadTask private constructor() {
    class TaskSnapshot internal constructor(val storage: StorageReference)
}
