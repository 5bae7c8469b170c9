// Stand-in for Coil's DiskLruCache.Editor as app/config/ValueWrapper uses it: its cache and entry, and complete(success).
package diskcache

class CacheEditor(@JvmField val cache: DiskCache, @JvmField val entry: CacheEntry) {
    private var closed = false

    fun complete(success: Boolean) = synchronized(cache) {
        check(!closed) { "editor is closed" }
        if (entry.currentEditor === this) DiskCache.completeEdit(cache, this, success)
        closed = true
    }
}
