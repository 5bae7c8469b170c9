package app.graphics.canvas

import android.graphics.Canvas as NativeCanvas

internal object AndroidCanvasHolder {
    internal val placeholderCanvas: NativeCanvas = NativeCanvas()

    /**
     * Throws ClassCastException for any Canvas that is not an AndroidCanvasWrapper.
     */
    internal fun asAndroidCanvas(canvas: Canvas): NativeCanvas =
        (canvas as AndroidCanvasWrapper).nativeCanvas
}
