// Stand-in for Firebase Storage (not served here): bytes kept in memory by path, served on this machine at download
// URLs that map back to the path.
package com.google.firebase.storage

import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import kotlin.concurrent.thread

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
            Uri.parse("${DownloadServer.address}/v0/b/${FirebaseStorage.BUCKET}/o/${Uri.encode(path)}?alt=media")
        }

    fun delete(): Task<Void?> = storage.task {
        existing()
        storage.files.remove(path)
        null
    }

    private fun existing() = storage.files[path] ?: throw StorageException("Object does not exist at location: $path")
}

// Serves the current instance's files at their download URLs (404 once deleted); started when the first URL is handed out.
private object DownloadServer {
    val address: String by lazy {
        val loopback = InetAddress.getLoopbackAddress()
        val server = HttpServer.create(InetSocketAddress(loopback, 0), 0)
        server.createContext("/") { exchange ->
            val path = Uri.decode(exchange.requestURI.rawPath.substringAfter("/o/"))
            val files = FirebaseStorage.getInstance().files
            val bytes = synchronized(files) { files[path] }
            exchange.sendResponseHeaders(if (bytes == null) 404 else 200, bytes?.size?.toLong() ?: -1)
            bytes?.let { exchange.responseBody.write(it) }
            exchange.close()
        }
        thread(isDaemon = true) { server.start() }.join() // its dispatcher thread inherits the daemon flag
        "http://${loopback.hostAddress}:${server.address.port}"
    }
}

class UploadTask private constructor() {
    class TaskSnapshot internal constructor(val storage: StorageReference)
}
