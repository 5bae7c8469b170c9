// Compose's constraint helpers in compiled form (packed Longs) under the names the copies use.
package util

import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.constrain
import math.MathOps
import unit.ConstraintsOps

object LayoutUtils {
    /** [size] (packed IntSize) kept within [constraints]. */
    fun constrain(constraints: Long, size: Long): Long =
        Constraints(constraints).constrain(IntSize((size shr 32).toInt(), size.toInt())).let { MathOps.packSize(it.width, it.height) }

    /** Constraints with only the max width and height set; [defaults] marks the other bounds as left at their defaults. */
    fun constraintsOf(maxWidth: Int, maxHeight: Int, defaults: Int): Long =
        ConstraintsOps.pack(Constraints(maxWidth = maxWidth, maxHeight = maxHeight))
}
