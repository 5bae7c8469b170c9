// Stand-in for an R8-merged class; kind 1 is Coil's RealDiskCache.RealSnapshot around a cache entry.
package diskcache

class DiskCacheSnapshot(@JvmField val entry: Any, val kind: Int)
