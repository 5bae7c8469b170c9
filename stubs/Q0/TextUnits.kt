// Compose's TextUnit and TextUnitType inline-class statics under the copy's names (the packed-value constructor and
// accessors are internal): n_2.b = the unit type bits, n_2.c = the value; o_2.a = TextUnitType equality.
package Q0

object n_2 {
    @JvmStatic fun b(packedValue: Long): Long = packedValue and 0xFF00000000L
    @JvmStatic fun c(packedValue: Long): Float = Float.fromBits((packedValue and 0xFFFFFFFFL).toInt())
}

object o_2 {
    @JvmStatic fun a(type: Long, other: Long): Boolean = type == other
}
