// Compose's Canvas, Path and Brush in compiled form (offsets and sizes packed in Longs, ops and fill types as Ints);
// the served ones take value classes, so the copies' overrides need these shapes.
package app.graphics.canvas

import drawing.PaintWrapper
import geometry.Bounds
import geometry.RoundBounds

interface SuccessListener {
    fun save()
    fun enableZ()
    fun disableZ()
    fun translate(dx: Float, dy: Float)
    fun scale(sx: Float, sy: Float)
    fun rotate(degrees: Float)
    fun concat(matrix: FloatArray)
    fun restore()
    fun saveLayer(bounds: Bounds, paint: PaintWrapper)
    fun drawLine(p1: Long, p2: Long, paint: PaintWrapper)
    fun drawRect(left: Float, top: Float, right: Float, bottom: Float, paint: PaintWrapper)
    fun drawRoundRect(left: Float, top: Float, right: Float, bottom: Float, radiusX: Float, radiusY: Float, paint: PaintWrapper)
    fun drawCircle(radius: Float, center: Long, paint: PaintWrapper)
    fun drawArc(left: Float, top: Float, right: Float, bottom: Float, startAngle: Float, sweepAngle: Float, paint: PaintWrapper)
    fun drawPath(path: Path, paint: PaintWrapper)
    fun drawImage(image: ImageBitmap, topLeftOffset: Long, paint: PaintWrapper)
    fun drawImageRect(image: ImageBitmap, srcOffset: Long, srcSize: Long, dstOffset: Long, dstSize: Long, paint: PaintWrapper)
    fun clipPath(path: Path, clipOp: Int)
    fun clipRect(left: Float, top: Float, right: Float, bottom: Float, clipOp: Int)
}

interface Path {
    fun reset()
    fun setFillType(fillType: Int)
    fun addRoundRect(roundRect: RoundBounds)
    fun combine(p1: Path, p2: Path, operation: Int): Boolean
}

abstract class Brush {
    abstract fun applyTo(alpha: Float, size: Long, p: PaintWrapper)
}
