package text.style

import H4.r_2
import P0.j
import android.graphics.Paint
import android.text.TextPaint
import app.graphics.canvas.A_2
import app.graphics.canvas.D_2
import app.graphics.canvas.G_2
import app.graphics.canvas.m_2
import app.graphics.canvas.n_2
import app.graphics.canvas.q_2
import j0.g_2
import j0.h_2
import screens.ScreenBuilder

/**
 * A [TextPaint] that can also apply a brush, a draw style, a shadow and a text decoration.
 */
class TextStylePaint(density: Float) : TextPaint(Paint.ANTI_ALIAS_FLAG) {

    /**
     * Read by setBrush to skip values equal to the last one applied.
     */
    @JvmField
    var brush: j0.e_2? = null

    init {
        this.density = density
    }

    @JvmField
    val paintState = r_2(this)

    @JvmField
    var decoration: j = j.b

    @JvmField
    var shadow: D_2 = D_2.d


    /**
     * Applies [brush] with [alpha] to the paint, or clears the shader when [brush] is null.
     */
    fun applyBrush(brush: m_2?, size: Long, alpha: Float) {
        // Only a G_2 whose a is not q_2.g, or an n_2 when size is not g0.f_2.c, is applied. Any
        // other non-null brush leaves the paint as it was.
        if (brush is G_2 && brush.a != q_2.g || brush is n_2 && size != g0.f_2.c) {
            // a NaN alpha keeps the paint's current alpha
            brush!!.a(
                if (alpha.isNaN()) (paintState.b as Paint).alpha / 255.0f else ScreenBuilder.clamp(alpha, 0.0f, 1.0f),
                size,
                paintState
            )
        } else if (brush == null) {
            paintState.s(null)
        }
    }
    fun setBrush(value: j0.e_2?) {
        // A null argument leaves the current brush untouched, as in setShadow and setDecoration.
        value ?: return
        // An equal value returns early, so repeated calls cost no paint updates.
        if (brush != value) {
            brush = value
            // Only g_2.a and h_2 change the paint. Any other value is stored but applies nothing.
            if (value == g_2.a) {
                paintState.w(0)
            } else if (value is h_2) {
                paintState.w(1)
                paintState.v(value.a)
                (paintState.b as Paint).strokeMiter = value.b
                paintState.u(value.d)
                paintState.t(value.c)
                (paintState.b as Paint).pathEffect = null
            }
        }
    }
    fun setShadow(value: D_2?) {
        value ?: return
        if (shadow != value) {
            shadow = value
            if (value == D_2.d) {
                clearShadowLayer()
            } else {
                // a zero blur radius would remove the shadow, so use the smallest positive one
                val radius = if (shadow.c == 0f) {
                    Float.MIN_VALUE
                } else{
                    shadow.c
                }
                setShadowLayer(
                    radius,
                    g0.c_2.d(shadow.b),
                    g0.c_2.e(shadow.b),
                    A_2.w(shadow.a)
                )
            }
        }
    }
    fun setDecoration(value: j?) {
        value ?: return
        if (decoration != value) {
            decoration = value
            // bit 1 is underline, bit 2 is line-through
            isUnderlineText = ((value.a or 1) == value.a)
            // For example, a value of 3 sets both flags, and 2 sets only strike-through.
            isStrikeThruText = ((value.a or 2) == value.a)
        }
    }

}
