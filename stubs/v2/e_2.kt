// Stand-in for Coil's real memory cache (internal there): its strong and weak parts, each trimmed by level.
package v2

class e_2(@JvmField val a: Part, @JvmField val b: Part) {
    fun interface Part {
        fun d(level: Int)
    }
}
