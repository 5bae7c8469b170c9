// Stand-in for an R8-merged class; kind 1 is Coil's RealDiskCache.RealSnapshot around a cache entry (a).
package U7

class f_2(@JvmField val a: Any, val kind: Int)
