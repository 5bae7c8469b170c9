// Stand-in for an unidentified Coil default constant the copies only hold.
package imageloading

class ImageRequestDefault private constructor() {
    companion object {
        @JvmField val DEFAULT = ImageRequestDefault()
    }
}
