// Stand-ins in TokenStore's own package: Glide's DiskLruCache and its Entry (used unqualified by the copy), and the
// FirebaseApp it reads from the messaging stand-in.
package app.messaging

import appcore.AppInstance
import com.google.firebase.messaging.FirebaseMessaging
import java.io.File

// The messaging stand-in isn't built on an app of its own: it belongs to the default one.
val FirebaseMessaging.firebaseApp: AppInstance get() = AppInstance.default

class FileCache(val directory: File, val valueCount: Int) {
    val entries = LinkedHashMap<String, FileCacheEntry>()

    companion object {
        // Success moves the editor's dirty files over the clean ones; failure drops them.
        @JvmStatic
        fun completeEdit(cache: FileCache, editor: Any, success: Boolean) = synchronized(cache) {
            val entry = cache.entries.values.first { it.currentEditor === editor }
            for (i in 0 until cache.valueCount) {
                val dirty = entry.dirtyFiles[i]
                if (success && dirty.exists()) dirty.renameTo(entry.cleanFiles[i]) else dirty.delete()
            }
            entry.readable = entry.readable || success
            entry.currentEditor = null
        }
    }
}

class FileCacheEntry(key: String, cache: FileCache) {
    val cleanFiles = List(cache.valueCount) { File(cache.directory, "$key.$it") }
    val dirtyFiles = List(cache.valueCount) { File(cache.directory, "$key.$it.tmp") }
    var readable = false
    var currentEditor: Any? = null
}
