// Stand-in for kotlinx.coroutines' SharedFlowImpl buffer (internal there), without collectors: a ring buffer of the
// last [replay] values. Overflow policy and extra capacity only matter to collectors, so they are kept, not used.
package flow

open class SharedFlowImpl(private val replay: Int, val capacity: Int, val policy: Int) {
    /** Ring buffer, its length a power of two. */
    @JvmField var buffer: Array<Any?>? = null
    /** Index of the oldest buffered value. */
    @JvmField var replayIndex = 0L
    /** Number of buffered values. */
    @JvmField var bufferSize = 0

    val head: Long get() = replayIndex

    /** Buffers [value], dropping the oldest past [replay]; never suspends, so it always succeeds. */
    @Synchronized
    fun tryEmit(value: Any?): Boolean {
        if (replay == 0) return true
        var buffer = buffer ?: arrayOfNulls<Any?>(2).also { this.buffer = it }
        if (bufferSize == buffer.size) {
            val grown = arrayOfNulls<Any?>(buffer.size * 2)
            for (i in replayIndex until replayIndex + bufferSize) grown[(i and (grown.size - 1L)).toInt()] = buffer[(i and (buffer.size - 1L)).toInt()]
            buffer = grown
            this.buffer = grown
        }
        buffer[((replayIndex + bufferSize) and (buffer.size - 1L)).toInt()] = value
        bufferSize++
        if (bufferSize > replay) {
            buffer[(replayIndex and (buffer.size - 1L)).toInt()] = null
            replayIndex++
            bufferSize--
        }
        return true
    }
}
