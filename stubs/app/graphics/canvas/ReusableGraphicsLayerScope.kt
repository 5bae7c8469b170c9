// Stand-in for Compose's ReusableGraphicsLayerScope (internal in ui): a layer's shadow, shape and clip, the bits
// recording which changed, and the density it draws at.
package app.graphics.canvas

import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density

class ReusableGraphicsLayerScope(@JvmField val graphicsDensity: Density) {
    @JvmField var mutatedFields = 0
    @JvmField var clip = false
    var shadowElevation = 0f
        set(value) {
            if (field != value) { mutatedFields = mutatedFields or 0x20; field = value }
        }
    var shape: Shape = RectangleShape
        set(value) {
            if (field != value) { mutatedFields = mutatedFields or 0x2000; field = value }
        }
    /** A packed Color. */
    var ambientShadowColor = 0L
        set(value) {
            if (field != value) { mutatedFields = mutatedFields or 0x40; field = value }
        }
    /** A packed Color. */
    var spotShadowColor = 0L
        set(value) {
            if (field != value) { mutatedFields = mutatedFields or 0x80; field = value }
        }
}
