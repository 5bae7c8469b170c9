package text.style

import android.graphics.Paint
import android.text.TextPaint
import androidx.compose.ui.graphics.AndroidPaint
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PaintingStyle
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.style.TextDecoration
import geometry.Sizes

/**
 * A [TextPaint] that can also apply a brush, a draw style, a shadow and a text decoration.
 */
class TextStylePaint(density: Float) : TextPaint(Paint.ANTI_ALIAS_FLAG) {

    /**
     * Read by setDrawStyle to skip values equal to the last one applied.
     */
    @JvmField
    var drawStyle: DrawStyle? = null

    init {
        this.density = density
    }

    @JvmField
    val composePaint = AndroidPaint(this)

    @JvmField
    var decoration: TextDecoration = TextDecoration.None

    @JvmField
    var shadow: Shadow = Shadow.None


    /**
     * Applies [brush] with [alpha] to the paint, or clears the shader when [brush] is null.
     */
    fun applyBrush(brush: Brush?, size: Long, alpha: Float) {
        // Only a SolidColor whose value is not Color.Unspecified, or a ShaderBrush when size is not
        // Sizes.UNSET, is applied. Any other non-null brush leaves the paint as it was.
        if (brush is SolidColor && brush.value != Color.Unspecified || brush is ShaderBrush && size != Sizes.UNSET) {
            // a NaN alpha keeps the paint's current alpha
            brush!!.applyTo(
                if (alpha.isNaN()) composePaint.asFrameworkPaint().alpha / 255.0f else alpha.coerceIn(0.0f, 1.0f),
                size,
                composePaint
            )
        } else if (brush == null) {
            composePaint.shader = null
        }
    }
    fun setDrawStyle(value: DrawStyle?) {
        // A null argument leaves the current draw style untouched, as in setShadow and setDecoration.
        value ?: return
        // An equal value returns early, so repeated calls cost no paint updates.
        if (drawStyle != value) {
            drawStyle = value
            // Only Fill and Stroke change the paint. Any other value is stored but applies nothing.
            if (value == Fill) {
                composePaint.style = PaintingStyle.Fill
            } else if (value is Stroke) {
                composePaint.style = PaintingStyle.Stroke
                composePaint.strokeWidth = value.width
                composePaint.asFrameworkPaint().strokeMiter = value.miter
                composePaint.strokeJoin = value.join
                composePaint.strokeCap = value.cap
                composePaint.asFrameworkPaint().pathEffect = null
            }
        }
    }
    fun setShadow(value: Shadow?) {
        value ?: return
        if (shadow != value) {
            shadow = value
            if (value == Shadow.None) {
                clearShadowLayer()
            } else {
                // a zero blur radius would remove the shadow, so use the smallest positive one
                val radius = if (shadow.blurRadius == 0f) {
                    Float.MIN_VALUE
                } else{
                    shadow.blurRadius
                }
                setShadowLayer(
                    radius,
                    shadow.offset.x,
                    shadow.offset.y,
                    shadow.color.toArgb()
                )
            }
        }
    }
    fun setDecoration(value: TextDecoration?) {
        value ?: return
        if (decoration != value) {
            decoration = value
            // bit 1 is underline, bit 2 is line-through
            isUnderlineText = ((value.mask or 1) == value.mask)
            // For example, a value of 3 sets both flags, and 2 sets only strike-through.
            isStrikeThruText = ((value.mask or 2) == value.mask)
        }
    }

}
