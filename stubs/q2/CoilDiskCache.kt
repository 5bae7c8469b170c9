// Coil's DiskLruCache (f_2) and its Entry (b_2) under the names app/config/ValueWrapper uses.
package q2

typealias f_2 = diskcache.DiskCache
typealias b_2 = diskcache.CacheEntry
