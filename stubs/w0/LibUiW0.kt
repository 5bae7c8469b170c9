// Compose node interfaces in compiled form under the names the copies use: their obfuscated members hand on to the
// served ones, and f_2 holds the node helpers the copies call.
package w0

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.ObserverModifierNode
import androidx.compose.ui.node.invalidateDraw
import androidx.compose.ui.node.observeReads
import androidx.compose.ui.node.requireDensity
import androidx.compose.ui.node.requireLayoutCoordinates
import androidx.compose.ui.node.requireLayoutDirection
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

typealias E_2 = ContentDrawScope

/** A draw node: draw is e, onMeasureResultChanged is L. */
interface W_2 : DrawModifierNode {
    fun e(scope: E_2)
    fun L()

    override fun ContentDrawScope.draw() = e(this)
    override fun onMeasureResultChanged() = L()
}

/** A node observing snapshot reads: onObservedReadsChanged is j0. */
interface o_2 : ObserverModifierNode {
    fun j0()

    override fun onObservedReadsChanged() = j0()
}

object f_2 {
    fun s(node: DrawModifierNode) = node.invalidateDraw()

    /** The density and layout direction of the node's layout. */
    fun y(node: DelegatableNode) = NodeLayout(node.requireDensity(), node.requireLayoutDirection())

    /** The node's coordinates; [kind] names the node kind asked for. */
    fun x(node: DelegatableNode, kind: Int) = node.requireLayoutCoordinates().size.let {
        NodeCoordinates((it.width.toLong() shl 32) or (it.height.toLong() and 0xffffffffL))
    }

    fun <T> w(node: T, block: () -> Unit) where T : Modifier.Node, T : ObserverModifierNode = node.observeReads(block)

    class NodeLayout(@JvmField val E: Density, @JvmField val F: LayoutDirection)

    /** [c]: the size, packed. */
    class NodeCoordinates(@JvmField val c: Long)
}
