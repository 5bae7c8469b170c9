// Stand-in for Coil's internal DiskLruCache and its Entry, as the copied editors use them.
package diskcache

import okio.FileSystem
import okio.Path

class DiskCache(val directory: Path, val fileSystem: FileSystem) {
    val entries = LinkedHashMap<String, CacheEntry>()

    // get(key): the entry, once an edit has been committed to it.
    @Synchronized
    fun get(key: String): CacheEntry? = entries[key]?.takeIf { it.readable }

    companion object {
        // Success moves the editor's dirty files over the clean ones; failure drops them.
        @JvmStatic
        fun completeEdit(cache: DiskCache, editor: Any, success: Boolean) = synchronized(cache) {
            val entry = cache.entries.values.first { it.currentEditor === editor }
            for (i in entry.dirtyFiles.indices) {
                val dirty = entry.dirtyFiles[i]
                if (success && cache.fileSystem.exists(dirty)) cache.fileSystem.atomicMove(dirty, entry.cleanFiles[i])
                else cache.fileSystem.delete(dirty)
            }
            entry.readable = entry.readable || success
            entry.currentEditor = null
        }
    }
}

class CacheEntry(@JvmField val key: String, directory: Path) {
    val cleanFiles = List(2) { directory / "$key.$it" }
    val dirtyFiles = List(2) { directory / "$key.$it.tmp" }
    var readable = false
    var currentEditor: Any? = null
}
