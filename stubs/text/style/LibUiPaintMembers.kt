// Members of Compose paint, brush, draw-style, shadow and decoration types as TextStylePaint calls them.
package text.style

import androidx.compose.ui.graphics.AndroidPaint
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PaintingStyle
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.style.TextDecoration
import geometry.Offsets
import androidx.compose.ui.geometry.Size

val AndroidPaint.b: android.graphics.Paint get() = asFrameworkPaint()
fun AndroidPaint.s(shader: android.graphics.Shader?) { this.shader = shader }
fun AndroidPaint.t(cap: StrokeCap) { strokeCap = cap }
fun AndroidPaint.u(join: StrokeJoin) { strokeJoin = join }
fun AndroidPaint.v(width: Float) { strokeWidth = width }
/** Style 0 fills, 1 strokes. */
fun AndroidPaint.w(style: Int) { this.style = if (style == 0) PaintingStyle.Fill else PaintingStyle.Stroke }

/** Applies this brush at [alpha] for a packed [size]. */
fun Brush.a(alpha: Float, size: Long, p: AndroidPaint) = applyTo(Size(Offsets.x(size), Offsets.y(size)), p, alpha)
val SolidColor.a: Color get() = value

val Fill.a: Fill get() = this
val Stroke.a: Float get() = width
val Stroke.b: Float get() = miter
val Stroke.c: StrokeCap get() = cap
val Stroke.d: StrokeJoin get() = join

val TextDecoration.Companion.b: TextDecoration get() = TextDecoration.None
val TextDecoration.a: Int get() = mask

val Shadow.Companion.d: Shadow get() = Shadow.None
val Shadow.a: Color get() = color
val Shadow.b get() = offset
val Shadow.c: Float get() = blurRadius
