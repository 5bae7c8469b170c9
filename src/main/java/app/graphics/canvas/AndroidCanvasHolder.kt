package app.graphics.canvas

import android.graphics.Canvas

internal object AndroidCanvasHolder {
    internal val placeholderCanvas: Canvas = Canvas()

    /**
     * Throws ClassCastException for any SuccessListener that is not an AndroidCanvasWrapper.
     */
    internal fun asAndroidCanvas(canvas: SuccessListener): Canvas =
        (canvas as AndroidCanvasWrapper).nativeCanvas
}
