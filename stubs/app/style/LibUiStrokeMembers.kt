// Members of Compose's Stroke as PaintStyleSpan calls them.
package app.style

import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.Stroke

val Stroke.a: Float get() = width
val Stroke.b: Float get() = miter
val Stroke.c: StrokeCap get() = cap
val Stroke.d: StrokeJoin get() = join
