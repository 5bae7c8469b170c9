// Compose's TextUnit and TextUnitType inline-class statics (the packed-value constructor and accessors are internal):
// the unit type bits and the value of a packed TextUnit, and TextUnitType equality.
package unit

object PackedTextUnit {
    @JvmStatic fun type(packedValue: Long): Long = packedValue and 0xFF00000000L
    @JvmStatic fun value(packedValue: Long): Float = Float.fromBits((packedValue and 0xFFFFFFFFL).toInt())
    @JvmStatic fun typeEquals(type: Long, other: Long): Boolean = type == other
}
