// Compose's IntSize packed in a Long, as compiled code builds it.
package math

object MathOps {
    fun packSize(width: Int, height: Int): Long = (width.toLong() shl 32) or (height.toLong() and 0xffffffffL)
}
