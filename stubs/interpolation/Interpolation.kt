// Stand-in for the font-scale table lookup (private in Compose): piecewise-linear map from one table to the other.
package interpolation

import kotlin.math.abs
import kotlin.math.sign

object Interpolation {
    /** Maps [value] through the points (from[i], to[i]); (0, 0) starts the table, past its end the last ratio holds. */
    fun interpolate(value: Float, from: FloatArray, to: FloatArray): Float {
        val x = abs(value)
        val i = from.indexOfFirst { it >= x }
        val y = when {
            i < 0 -> x * to.last() / from.last()
            from[i] == x -> to[i]
            else -> {
                val x0 = if (i == 0) 0f else from[i - 1]
                val y0 = if (i == 0) 0f else to[i - 1]
                y0 + (x - x0) * (to[i] - y0) / (from[i] - x0)
            }
        }
        return sign(value) * y
    }
}
