// Compose graphics types under the names the copies in app.graphics.canvas (and text.style) use; members named as
// called are extensions here, in the callers' package.
package app.graphics.canvas

import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.setFrom
import androidx.compose.ui.graphics.toArgb
import android.graphics.Shader
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.Color as ComposeColor

typealias Color = androidx.compose.ui.graphics.Color
typealias m_2 = androidx.compose.ui.graphics.Brush
typealias n_2 = androidx.compose.ui.graphics.ShaderBrush
typealias G_2 = androidx.compose.ui.graphics.SolidColor
typealias D_2 = androidx.compose.ui.graphics.Shadow
typealias E_2 = androidx.compose.ui.graphics.Shape
typealias NavPage = androidx.compose.ui.graphics.Shape
typealias ImageBitmap = androidx.compose.ui.graphics.ImageBitmap

/** Merged static helpers: colour to ARGB, stroke join/cap by index, the rectangle shape. */
object A_2 {
    val a: androidx.compose.ui.graphics.Shape = RectangleShape

    fun w(color: Color): Int = color.toArgb()

    fun q(join: StrokeJoin, index: Int) = join == listOf(StrokeJoin.Miter, StrokeJoin.Round, StrokeJoin.Bevel).getOrNull(index)

    fun p(cap: StrokeCap, index: Int) = cap == listOf(StrokeCap.Butt, StrokeCap.Round, StrokeCap.Square).getOrNull(index)
}

/** Merged colour helpers: a colour at another alpha, the unspecified colour. */
object q_2 {
    val g = ComposeColor.Unspecified

    fun b(alpha: Float, color: Color): Color = color.copy(alpha = alpha)
}

/** Colours packed in Longs, as compiled code holds them. */
fun ComposeColor.Companion.areEqual(a: Long, b: Long) = a == b
val ComposeColor.Companion.BASE: Long get() = ComposeColor.Black.value.toLong()

val Paint.nativePaint: Any get() = asFrameworkPaint()
fun Paint.setColor(color: Long) { this.color = ComposeColor(color.toULong()) }
fun Paint.setShader(shader: Shader?) { this.shader = shader }
fun Paint.setAlpha(alpha: Float) { this.alpha = alpha }

val RoundRect.topLeftRadius get() = topLeftCornerRadius
val RoundRect.topRightRadius get() = topRightCornerRadius
val RoundRect.bottomRightRadius get() = bottomRightCornerRadius
val RoundRect.bottomLeftRadius get() = bottomLeftCornerRadius

object AndroidCanvasHelper {
    fun setZEnabled(canvas: android.graphics.Canvas, enabled: Boolean) = if (enabled) canvas.enableZ() else canvas.disableZ()

    /** Sets [matrix] from a row-major 4x4 array. */
    fun setMatrixValues(matrix: android.graphics.Matrix, values: FloatArray) =
        matrix.setFrom(androidx.compose.ui.graphics.Matrix(values))

    fun asAndroidBitmap(image: ImageBitmap) = image.asAndroidBitmap()

    fun toColor(argb: Int): Long = ComposeColor(argb).value.toLong()
}
