/*
 * A text span that applies a Compose DrawStyle to the Android TextPaint when text is drawn. Fill
 * switches the paint to FILL. A Stroke switches it to STROKE and copies the width, miter, join and
 * cap, mapping each one to its Paint enum. A null paint or any other DrawStyle leaves the paint as
 * it is.
 */
package app.style

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke

public class PaintStyleSpan(public val drawStyle: DrawStyle) : CharacterStyle(), UpdateAppearance {

    override fun updateDrawState(paint: TextPaint?) {
        when {
            paint == null -> Unit
            drawStyle == Fill -> {
                paint.style = Paint.Style.FILL
            }

            drawStyle is Stroke -> {
                paint.style = Paint.Style.STROKE
                // The width is copied as given, with no density conversion here.
                paint.strokeWidth = drawStyle.width
                paint.strokeMiter = drawStyle.miter
                // Joins miter, round and bevel map to their Paint.Join; anything else falls back to miter.
                paint.strokeJoin = when {
                    drawStyle.join == StrokeJoin.Miter -> Paint.Join.MITER
                    drawStyle.join == StrokeJoin.Round -> Paint.Join.ROUND
                    drawStyle.join == StrokeJoin.Bevel -> Paint.Join.BEVEL
                    else -> Paint.Join.MITER
                }
                // Caps butt, round and square map to their Paint.Cap; anything else falls back to butt.
                paint.strokeCap = when {
                    drawStyle.cap == StrokeCap.Butt -> Paint.Cap.BUTT
                    drawStyle.cap == StrokeCap.Round -> Paint.Cap.ROUND
                    drawStyle.cap == StrokeCap.Square -> Paint.Cap.SQUARE
                    else -> Paint.Cap.BUTT
                }
                // Any path effect already on the paint is cleared, so the stroke is drawn without
                // one.
                paint.pathEffect = null
            }
        }
    }
}
