// Compose's Canvas, Path and Brush in compiled form (offsets and sizes packed in Longs, ops and fill types as Ints);
// the served ones take value classes, so the copies' overrides need these shapes.
package app.graphics.canvas

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Paint

interface Canvas {
    fun save()
    fun enableZ()
    fun disableZ()
    fun translate(dx: Float, dy: Float)
    fun scale(sx: Float, sy: Float)
    fun rotate(degrees: Float)
    fun concat(matrix: FloatArray)
    fun restore()
    fun saveLayer(bounds: Rect, paint: Paint)
    fun drawLine(p1: Long, p2: Long, paint: Paint)
    fun drawRect(left: Float, top: Float, right: Float, bottom: Float, paint: Paint)
    fun drawRoundRect(left: Float, top: Float, right: Float, bottom: Float, radiusX: Float, radiusY: Float, paint: Paint)
    fun drawCircle(radius: Float, center: Long, paint: Paint)
    fun drawArc(left: Float, top: Float, right: Float, bottom: Float, startAngle: Float, sweepAngle: Float, paint: Paint)
    fun drawPath(path: Path, paint: Paint)
    fun drawImage(image: ImageBitmap, topLeftOffset: Long, paint: Paint)
    fun drawImageRect(image: ImageBitmap, srcOffset: Long, srcSize: Long, dstOffset: Long, dstSize: Long, paint: Paint)
    fun clipPath(path: Path, clipOp: Int)
    fun clipRect(left: Float, top: Float, right: Float, bottom: Float, clipOp: Int)
}

interface Path {
    fun reset()
    fun setFillType(fillType: Int)
    fun addRoundRect(roundRect: RoundRect)
    fun combine(p1: Path, p2: Path, operation: Int): Boolean
}

abstract class Brush {
    abstract fun applyTo(alpha: Float, size: Long, p: Paint)
}
