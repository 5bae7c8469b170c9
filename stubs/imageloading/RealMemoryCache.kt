// Stand-in for Coil's real memory cache (internal there): its strong and weak parts, each trimmed by level.
package imageloading

class RealMemoryCache(@JvmField val strongMemoryCache: Part, @JvmField val weakMemoryCache: Part) {
    fun interface Part {
        fun trimMemory(level: Int)
    }
}
