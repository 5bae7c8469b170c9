// Stand-in for Compose's reusable graphics-layer scope (internal in ui): a layer's shadow, shape and clip, the bits
// recording which changed, and the density it draws at.
package app.graphics.canvas

class C_2(@JvmField val G: LayerDensity) {
    @JvmField var a = 0
    @JvmField var D = false
    var shadowElevation = 0f
        private set
    var shape: E_2 = A_2.a
        private set
    var ambientShadowColor = 0L
        private set
    var spotShadowColor = 0L
        private set

    fun g(value: Float) {
        if (shadowElevation != value) { a = a or 0x20; shadowElevation = value }
    }

    fun h(value: E_2) {
        if (shape != value) { a = a or 0x2000; shape = value }
    }

    fun c(value: Long) {
        if (ambientShadowColor != value) { a = a or 0x40; ambientShadowColor = value }
    }

    fun i(value: Long) {
        if (spotShadowColor != value) { a = a or 0x80; spotShadowColor = value }
    }

    class LayerDensity(private val density: Float) {
        fun a() = density
    }
}
