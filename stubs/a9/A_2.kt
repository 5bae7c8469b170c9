// Stand-in for kotlinx.coroutines' shared-flow buffer (internal there), without collectors: a ring buffer of the
// last [replay] values. Overflow policy and extra capacity only matter to collectors, so they are kept, not used.
package a9

open class A_2(private val replay: Int, val capacity: Int, val policy: Int) {
    /** Ring buffer, its length a power of two. */
    @JvmField var v: Array<Any?>? = null
    /** Index of the oldest buffered value. */
    @JvmField var w = 0L
    /** Number of buffered values. */
    @JvmField var y = 0

    fun q(): Long = w

    /** Buffers [value], dropping the oldest past [replay]; never suspends, so it always succeeds. */
    @Synchronized
    fun j(value: Any?): Boolean {
        if (replay == 0) return true
        var buffer = v ?: arrayOfNulls<Any?>(2).also { v = it }
        if (y == buffer.size) {
            val grown = arrayOfNulls<Any?>(buffer.size * 2)
            for (i in w until w + y) grown[(i and (grown.size - 1L)).toInt()] = buffer[(i and (buffer.size - 1L)).toInt()]
            buffer = grown
            v = grown
        }
        buffer[((w + y) and (buffer.size - 1L)).toInt()] = value
        y++
        if (y > replay) {
            buffer[(w and (buffer.size - 1L)).toInt()] = null
            w++
            y--
        }
        return true
    }
}
