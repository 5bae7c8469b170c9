// Compose's Constraints in compiled form (packed in a Long), read as the copies read them.
package unit

import androidx.compose.ui.unit.Constraints

object ConstraintsOps {
    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    fun pack(constraints: Constraints): Long = constraints.value

    fun minWidth(constraints: Long) = Constraints(constraints).minWidth
    fun maxWidth(constraints: Long) = Constraints(constraints).maxWidth
    fun maxHeight(constraints: Long) = Constraints(constraints).maxHeight
    fun hasBoundedWidth(constraints: Long) = Constraints(constraints).hasBoundedWidth
}
