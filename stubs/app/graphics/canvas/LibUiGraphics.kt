// Compose graphics names the copies in app.graphics.canvas use; members named as called are extensions here, in the
// callers' package.
package app.graphics.canvas

import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.setFrom
import androidx.compose.ui.graphics.Color as ComposeColor

typealias Color = androidx.compose.ui.graphics.Color

/** Colours packed in Longs, as compiled code holds them. */
fun ComposeColor.Companion.areEqual(a: Long, b: Long) = a == b
val ComposeColor.Companion.BASE: Long get() = ComposeColor.Black.value.toLong()

fun Paint.setColor(color: Long) { this.color = ComposeColor(color.toULong()) }

object AndroidCanvasHelper {
    fun setZEnabled(canvas: android.graphics.Canvas, enabled: Boolean) = if (enabled) canvas.enableZ() else canvas.disableZ()

    /** Sets [matrix] from a row-major 4x4 array. */
    fun setMatrixValues(matrix: android.graphics.Matrix, values: FloatArray) =
        matrix.setFrom(androidx.compose.ui.graphics.Matrix(values))

    fun toColor(argb: Int): Long = ComposeColor(argb).value.toLong()
}
