/*
 * Holds graphics layer properties and tracks which ones changed. Each setter compares the new
 * value with the stored one. Only on a difference does it store the value and OR that property's
 * bit into dirtyFlags, so repeated equal writes leave the mask unchanged. Shadow colors are
 * compared with Color.areEqual. As a DisplayDensity, it reports the density and font scale of
 * graphicsDensity, which are both 1.
 */
package app.graphics.canvas

import androidx.compose.ui.graphics.Shape
import unit.DisplayDensity

// dirtyFlags keeps one bit per property changed since the last update.
internal class GraphicsLayerState : DisplayDensity {
    private var dirtyFlags = 0
    private var scaleX = 0f
    private var scaleY = 0f
    private var alpha = 0f
    private var translationX = 0f
    private var translationY = 0f
    private var shadowElevation = 0f
    private var ambientShadowColor = 0L
    private var spotShadowColor = 0L
    private var rotationX = 0f
    private var rotationY = 0f
    private var rotationZ = 0f
    private var cameraDistance = 0f
    private var transformOrigin = 0L
    private var shape: Shape? = null
    private var clip = false
    private var layerMode = 0
    private var _size = 0L
    /**
     * The density that density() and fontScale() read: 1 and 1.
     */
    private var graphicsDensity: DisplayDensity = object : DisplayDensity {
        override fun density() = 1f
        override fun fontScale() = 1f
    }

    fun setAlpha(value: Float) {
        if (this.alpha != value) {
            // Bits used here are 0x1 scaleX, 0x2 scaleY, 0x4 alpha, 0x10 translationY, 0x20
            // elevation, 0x40 ambient color, 0x80 spot color, 0x1000 origin and 0x2000 shape. From
            // a fresh state, setAlpha(0.5f) then setScaleX(2f) leaves the mask at 0x5.
            dirtyFlags = dirtyFlags or 0x4
            this.alpha = value
        }
    }

    override fun density(): Float {
        return graphicsDensity.density()
    }

    fun setTransformOrigin(value: Long) {
        if (transformOrigin != value) {
            dirtyFlags = dirtyFlags or 0x1000
            transformOrigin = value
        }
    }

    fun setScaleX(value: Float) {
        if (scaleX != value) {
            dirtyFlags = dirtyFlags or 0x1
            scaleX = value
        }
    }

    fun setScaleY(value: Float) {
        if (scaleY != value) {
            dirtyFlags = dirtyFlags or 0x2
            scaleY = value
        }
    }

    fun setTranslationY(value: Float) {
        if (translationY != value) {
            dirtyFlags = dirtyFlags or 0x10
            translationY = value
        }
    }

    fun setShape(value: Shape?) {
        // The comparison uses equals, so a new shape equal to the stored one sets no bit.
        if (shape != value) {
            dirtyFlags = dirtyFlags or 0x2000
            shape = value
        }
    }

    fun setAmbientShadowColor(value: Long) {
        if (!Color.areEqual(ambientShadowColor, value)) {
            dirtyFlags = dirtyFlags or 0x40
            ambientShadowColor = value
        }
    }

    fun setSpotShadowColor(value: Long) {
        if (!Color.areEqual(spotShadowColor, value)) {
            dirtyFlags = dirtyFlags or 0x80
            spotShadowColor = value
        }
    }

    fun setShadowElevation(value: Float) {
        if (shadowElevation != value) {
            dirtyFlags = dirtyFlags or 0x20
            shadowElevation = value
        }
    }

    override fun fontScale(): Float {
        return graphicsDensity.fontScale()
    }
}
