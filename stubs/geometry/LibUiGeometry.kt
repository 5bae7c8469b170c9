// Compose's Offset and Size packed in Longs as compiled code holds them, under the names the copies use.
package geometry

import androidx.compose.ui.geometry.Size

object Offsets {
    fun x(packed: Long) = Float.fromBits((packed shr 32).toInt())
    fun y(packed: Long) = Float.fromBits(packed.toInt())
}

object Sizes {
    val UNSET: Long = pack(Size.Unspecified)

    fun pack(size: Size) = (size.width.toRawBits().toLong() shl 32) or (size.height.toRawBits().toLong() and 0xffffffffL)

    /** IntSize.toSize: a packed IntSize as a packed Size. */
    fun fromIntSize(intSize: Long): Long = pack(Size((intSize shr 32).toInt().toFloat(), intSize.toInt().toFloat()))

    fun same(a: Long, b: Long) = a == b

    fun isEmpty(packed: Long) = Offsets.x(packed) <= 0f || Offsets.y(packed) <= 0f
}
