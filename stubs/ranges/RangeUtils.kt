// Kotlin's coerce functions under the names the copies use.
package ranges

object RangeUtils {
    fun clampInt(value: Int, min: Int, max: Int) = value.coerceIn(min, max)
    fun atLeast(value: Float, min: Float) = value.coerceAtLeast(min)
    fun clamp(value: Float, min: Float, max: Float) = value.coerceIn(min, max)
}
