package app.draw

import androidx.compose.ui.graphics.Shape
import app.graphics.canvas.ReusableGraphicsLayerScope

class GraphicsLayerUpdate(
    val fraction: Float,
    val shape: Shape,
    val clip: Boolean,
    val ambientColor: Long,
    val spotColor: Long,
) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any? {
        val graphicsLayer = o as ReusableGraphicsLayerScope
        // Scales the layer's density by fraction, e.g. 0.5 times 200 gives 100.
        graphicsLayer.shadowElevation = fraction * graphicsLayer.graphicsDensity.density
        graphicsLayer.shape = shape
        // Only flag the clip as changed when it actually differs.
        if (graphicsLayer.clip != clip) {
            // Bit 0x4000 in mutatedFields records the clip change, and nothing here clears it.
            graphicsLayer.mutatedFields = graphicsLayer.mutatedFields or 0x4000
            graphicsLayer.clip = clip
        }
        graphicsLayer.ambientShadowColor = ambientColor
        graphicsLayer.spotShadowColor = spotColor
        return Unit
    }
}
