// Compose's MeasurePolicy in compiled form (constraints packed in a Long) as the copies implement it, handing the
// served calls on to it.
package layout

import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import unit.ConstraintsOps

interface MeasureRules : MeasurePolicy {
    fun intrinsicWidth(scope: IntrinsicMeasureScope, measurables: List<*>, height: Int): Int
    fun measure(scope: MeasureScope, measurables: List<*>, constraints: Long): MeasureResult

    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult =
        measure(this, measurables, ConstraintsOps.pack(constraints))

    override fun IntrinsicMeasureScope.maxIntrinsicWidth(measurables: List<IntrinsicMeasurable>, height: Int): Int =
        intrinsicWidth(this, measurables, height)
}
