// Compose's packed IntSize and rounding under the names the copies use.
package math

import kotlin.math.roundToInt

object MathOps {
    fun packSize(width: Int, height: Int): Long = (width.toLong() shl 32) or (height.toLong() and 0xffffffffL)
    fun round(value: Float): Int = value.roundToInt()
}
