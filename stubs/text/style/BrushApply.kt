// Compose's Brush.applyTo with the size packed in a Long, as TextStylePaint calls it.
package text.style

import androidx.compose.ui.graphics.AndroidPaint
import androidx.compose.ui.graphics.Brush
import geometry.Offsets
import androidx.compose.ui.geometry.Size

/** Applies this brush at [alpha] for a packed [size]. */
fun Brush.applyTo(alpha: Float, size: Long, p: AndroidPaint) = applyTo(Size(Offsets.x(size), Offsets.y(size)), p, alpha)
