// Compose's Size and Offset statics in compiled form (packed Longs) under the names the copies use.
package g0

import androidx.compose.ui.geometry.Offset

object f_2 {
    /** The unspecified size, packed. */
    val c: Long = geometry.Sizes.UNSET
}

object c_2 {
    fun d(offset: Offset) = offset.x
    fun e(offset: Offset) = offset.y
}
