// Compose units in compiled form (Constraints packed in a Long) under the names the copies use.
package unit

import androidx.compose.ui.unit.Constraints

typealias DpValue = androidx.compose.ui.unit.Dp
typealias ScreenDensity = androidx.compose.ui.unit.Density

object ConstraintsOps {
    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    fun pack(constraints: Constraints): Long = constraints.value

    fun minWidth(constraints: Long) = Constraints(constraints).minWidth
    fun minWidth(constraints: Constraints) = constraints.minWidth
    fun maxWidth(constraints: Long) = Constraints(constraints).maxWidth
    fun maxWidth(constraints: Constraints) = constraints.maxWidth
    fun maxHeight(constraints: Long) = Constraints(constraints).maxHeight
    fun maxHeight(constraints: Constraints) = constraints.maxHeight
    fun hasBoundedWidth(constraints: Long) = Constraints(constraints).hasBoundedWidth
}
