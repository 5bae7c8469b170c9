package app.draw

import app.graphics.canvas.C_2
import app.graphics.canvas.E_2

class GraphicsLayerUpdate(
    val fraction: Float,
    val shape: E_2,
    val clip: Boolean,
    val ambientColor: Long,
    val spotColor: Long,
) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any? {
        val graphicsLayer = o as C_2
        // Scales the value read from G.a() by fraction, e.g. 0.5 times 200 gives 100.
        graphicsLayer.g(fraction * graphicsLayer.G.a())
        graphicsLayer.h(shape)
        // Only flag the clip as changed when it actually differs.
        if (graphicsLayer.D != clip) {
            // Bit 0x4000 in a records the clip change, and nothing here clears it.
            graphicsLayer.a = graphicsLayer.a or 0x4000
            graphicsLayer.D = clip
        }
        graphicsLayer.c(ambientColor)
        graphicsLayer.i(spotColor)
        return Unit
    }
}
