/*
 * Adapts the app's Canvas interface to an android.graphics.Canvas by forwarding each call to
 * internalCanvas. That canvas is the shared placeholder from AndroidCanvasHolder until a caller
 * assigns nativeCanvas. Compose paints are drawn through their framework paints, and packed Long
 * offsets and sizes are unpacked with Offsets or by bit shifts. Paths must be AndroidPath
 * instances. For both clip calls, clipOp 0 maps to DIFFERENCE and any other value maps to
 * INTERSECT.
 */
package app.graphics.canvas

import android.graphics.Canvas as NativeCanvas
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.Region
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.asAndroidBitmap
import geometry.Offsets

internal class AndroidCanvasWrapper : Canvas {
    /**
     * Any draw made before nativeCanvas is set lands on the placeholder, which every wrapper in
     * that state shares.
     */
    private var internalCanvas = AndroidCanvasHolder.placeholderCanvas
    /**
     * Reused across drawImageRect calls so drawing a bitmap region allocates no Rects after the
     * first call.
     */
    private var srcRect: Rect? = null
    private var dstRect: Rect? = null
    var nativeCanvas: NativeCanvas
        get() = internalCanvas
        set(value) {
            internalCanvas = value
        }

    override fun save() {
        internalCanvas.save()
    }

    override fun enableZ() {
        AndroidCanvasHelper.setZEnabled(internalCanvas, true)
    }

    override fun disableZ() {
        AndroidCanvasHelper.setZEnabled(internalCanvas, false)
    }

    override fun translate(dx: Float, dy: Float) {
        internalCanvas.translate(dx, dy)
    }

    override fun scale(sx: Float, sy: Float) {
        internalCanvas.scale(sx, sy)
    }

    override fun rotate(degrees: Float) {
        internalCanvas.rotate(degrees)
    }

    override fun concat(matrix: FloatArray) {
        // Compares the 16 entries with identity; an identity matrix returns without touching the
        // canvas. At the first differing entry, such as matrix[12] = 10 where identity has 0, it
        // copies the values into a new Matrix and concatenates once. The array needs at least 16
        // entries.
        for (i in 0 until 4) {
            for (j in 0 until 4) {
                val value = if (i == j) 1f else 0f
                if (matrix[i * 4 + j] != value) {
                    val tmpMatrix = Matrix()
                    AndroidCanvasHelper.setMatrixValues(tmpMatrix, matrix)
                    internalCanvas.concat(tmpMatrix)
                    return
                }
            }
        }
    }

    /**
     * Pops the state pushed by save or saveLayer, so calls must balance with those.
     */
    override fun restore() {
        internalCanvas.restore()
    }

    /**
     * Every paint is drawn through its framework android.graphics.Paint.
     */
    override fun saveLayer(bounds: androidx.compose.ui.geometry.Rect, paint: Paint) {
        // ALL_SAVE_FLAG saves the full state; the layer is composited back with the paint's alpha
        // and blending when restore is called.
        internalCanvas.saveLayer(
            bounds.left,
            bounds.top,
            bounds.right,
            bounds.bottom,
            paint.asFrameworkPaint(),
            NativeCanvas.ALL_SAVE_FLAG,
        )
    }

    override fun drawLine(p1: Long, p2: Long, paint: Paint) {
        internalCanvas.drawLine(
            Offsets.x(p1), Offsets.y(p1),
            Offsets.x(p2), Offsets.y(p2),
            paint.asFrameworkPaint(),
        )
    }

    override fun drawRect(
        left: Float,
        top: Float,
        right: Float,
        bottom: Float,
        paint: Paint,
    ) {
        internalCanvas.drawRect(left, top, right, bottom, paint.asFrameworkPaint())
    }

    override fun drawRoundRect(
        left: Float,
        top: Float,
        right: Float,
        bottom: Float,
        radiusX: Float,
        radiusY: Float,
        paint: Paint,
    ) {
        internalCanvas.drawRoundRect(
            left,
            top,
            right,
            bottom,
            radiusX,
            radiusY,
            paint.asFrameworkPaint(),
        )
    }

    override fun drawCircle(radius: Float, center: Long, paint: Paint) {
        internalCanvas.drawCircle(
            Offsets.x(center),
            Offsets.y(center),
            radius,
            paint.asFrameworkPaint(),
        )
    }

    override fun drawArc(
        left: Float,
        top: Float,
        right: Float,
        bottom: Float,
        startAngle: Float,
        sweepAngle: Float,
        paint: Paint,
    ) {
        // With useCenter false, the arc is not joined to the oval's center, so no wedge is drawn.
        internalCanvas.drawArc(
            left,
            top,
            right,
            bottom,
            startAngle,
            sweepAngle,
            /* useCenter = */ false,
            paint.asFrameworkPaint(),
        )
    }

    override fun drawPath(path: Path, paint: Paint) {
        // Only AndroidPath exposes a native path; any other Path implementation throws here.
        if (path !is AndroidPath) throw UnsupportedOperationException(
            "Unable to obtain android.graphics.Path",
        )
        internalCanvas.drawPath(path.internalPath, paint.asFrameworkPaint())
    }

    override fun drawImage(image: ImageBitmap, topLeftOffset: Long, paint: Paint) {
        internalCanvas.drawBitmap(
            image.asAndroidBitmap(),
            Offsets.x(topLeftOffset),
            Offsets.y(topLeftOffset),
            paint.asFrameworkPaint(),
        )
    }

    override fun drawImageRect(
        image: ImageBitmap,
        srcOffset: Long,
        srcSize: Long,
        dstOffset: Long,
        dstSize: Long,
        paint: Paint,
    ) {
        // Both rects are created together, so checking srcRect alone covers the !! on dstRect
        // below.
        if (srcRect == null) {
            srcRect = Rect()
            dstRect = Rect()
        }

        val bitmap = image.asAndroidBitmap()
        // Offsets and sizes pack x/width in the high 32 bits and y/height in the low 32 bits.
        val src = srcRect!!.also { srcRect ->
            srcRect.left = (srcOffset shr 32).toInt()
            // Example: srcOffset (5L shl 32) or 7 gives left 5 and top 7; srcSize (20L shl 32) or
            // 30 then gives right 25 and bottom 37.
            srcRect.top = (srcOffset and 0xFFFFFFFF).toInt()
            srcRect.right = srcRect.left +
                    (srcSize shr 32).toInt()
            srcRect.bottom = srcRect.top +
                    (srcSize and 0xFFFFFFFF).toInt()
        }
        val dst = dstRect!!.also { dstRect ->
            dstRect.left = (dstOffset shr 32).toInt()
            dstRect.top = (dstOffset and 0xFFFFFFFF).toInt()
            dstRect.right = dstRect.left +
                    (dstSize shr 32).toInt()
            dstRect.bottom = dstRect.top +
                    (dstSize and 0xFFFFFFFF).toInt()
        }
        // The native canvas scales the src region of the bitmap to fill dst.
        internalCanvas.drawBitmap(bitmap, src, dst, paint.asFrameworkPaint())
    }

    override fun clipPath(path: Path, clipOp: Int) {
        if (path !is AndroidPath) throw UnsupportedOperationException(
            "Unable to obtain android.graphics.Path",
        )
        // Only DIFFERENCE and INTERSECT are produced, so the clip can only shrink.
        val internalPathOp = if (clipOp == 0) {
            Region.Op.DIFFERENCE
        } else {
            Region.Op.INTERSECT
        }
        internalCanvas.clipPath(path.internalPath, internalPathOp)
    }

    override fun clipRect(
        left: Float,
        top: Float,
        right: Float,
        bottom: Float,
        clipOp: Int,
    ) {
        val internalRegionOp = if (clipOp == 0) {
            Region.Op.DIFFERENCE
        } else {
            Region.Op.INTERSECT
        }
        internalCanvas.clipRect(left, top, right, bottom, internalRegionOp)
    }
}
