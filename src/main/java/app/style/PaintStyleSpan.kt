package app.style

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import app.graphics.canvas.A_2
import j0.e_2
import j0.g_2
import j0.h_2

/**
 * Applies drawStyle to the text paint. As an UpdateAppearance span it changes only how glyphs are
 * drawn, never text layout.
 */
public class PaintStyleSpan(public val drawStyle: e_2) : CharacterStyle(), UpdateAppearance {

    override fun updateDrawState(paint: TextPaint?) {
        when {
            // A null paint is ignored, so nothing is drawn differently.
            paint == null -> Unit
            drawStyle == g_2 -> {
                paint.style = Paint.Style.FILL
            }

            drawStyle is h_2 -> {
                paint.style = Paint.Style.STROKE
                paint.strokeWidth = drawStyle.a
                paint.strokeMiter = drawStyle.b
                // Join values 0, 1 and 2 map to miter, round and bevel; anything else falls back to miter.
                paint.strokeJoin = when {
                    A_2.q(drawStyle.d, 0) -> Paint.Join.MITER
                    A_2.q(drawStyle.d, 1) -> Paint.Join.ROUND
                    A_2.q(drawStyle.d, 2) -> Paint.Join.BEVEL
                    else -> Paint.Join.MITER
                }
                // Cap values 0, 1 and 2 map to butt, round and square; anything else falls back to butt.
                paint.strokeCap = when {
                    A_2.p(drawStyle.c, 0) -> Paint.Cap.BUTT
                    A_2.p(drawStyle.c, 1) -> Paint.Cap.ROUND
                    A_2.p(drawStyle.c, 2) -> Paint.Cap.SQUARE
                    else -> Paint.Cap.BUTT
                }
                // Clears any path effect on the paint so the outline is drawn as a solid line.
                paint.pathEffect = null
            }
        }
    }
}
