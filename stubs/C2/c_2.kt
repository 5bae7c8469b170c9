// Stand-in for Coil's DiskLruCache.Editor as app/config/ValueWrapper uses it: cache e, entry c, complete(success) k.
package C2

import diskcache.CacheEntry
import diskcache.DiskCache

class c_2(@JvmField val e: DiskCache, @JvmField val c: CacheEntry) {
    private var closed = false

    fun k(success: Boolean) = synchronized(e) {
        check(!closed) { "editor is closed" }
        if (c.currentEditor === this) DiskCache.completeEdit(e, this, success)
        closed = true
    }
}
