// Compose's DrawModifierNode in compiled form (the draw scope passed as an argument) as PainterNode implements it, and
// requireCoordinator (internal in ui) as it calls it.
package app.draw

import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.requireLayoutCoordinates

/** A draw node: draw is onDraw. */
interface DrawNode : DrawModifierNode {
    fun onDraw(scope: ContentDrawScope)

    override fun ContentDrawScope.draw() = onDraw(this)
}

/** The node's coordinator; [kind] names the node kind asked for. */
fun DelegatableNode.requireCoordinator(kind: Int) = requireLayoutCoordinates().size.let {
    NodeCoordinator((it.width.toLong() shl 32) or (it.height.toLong() and 0xffffffffL))
}

/** [size]: the coordinator's size, packed. */
class NodeCoordinator(@JvmField val size: Long)
