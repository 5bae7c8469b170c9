/*
 * Draws content through a cached result that a draw block fills in. The first draw after a reset
 * runs a DrawBlockRunner under observeReads and requires it to have stored cache.result; it then
 * marks the node drawn, and later draws reuse that result. A changed measure result or a change in
 * any observed read clears the flag and the result and invalidates draw, so the next draw rebuilds
 * it. The node makes itself the cache's owner when it is created.
 */
package app.draw

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.node.ObserverModifierNode
import androidx.compose.ui.node.invalidateDraw
import androidx.compose.ui.node.observeReads
import androidx.compose.ui.node.requireDensity
import androidx.compose.ui.node.requireLayoutDirection
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import geometry.Sizes

class PainterNode(
    val cache: DrawCache,
    var drawBlock: (Any?) -> Any?,
) : Modifier.Node(), DrawNode, DrawCacheOwner, ObserverModifierNode {
    var drawn = false

    init {
        cache.owner = this
    }

    fun resetDrawState() {
        drawn = false
        cache.result = null
        invalidateDraw()
    }

    override fun onMeasureResultChanged() = resetDrawState()

    override fun density(): Density {
        return requireDensity()
    }

    override fun size(): Long =
        Sizes.fromIntSize(requireCoordinator(128).size)

    override fun onDraw(scope: ContentDrawScope) {
        if (!drawn) {
            cache.result = null
            observeReads(DrawBlockRunner(8, this, cache))
            if (cache.result == null) {
                throw IllegalStateException(
                    "DrawResult not defined, did you forget to call onDraw?",
                )
            }
            drawn = true
        }
        // The !! holds on this path: a draw with drawn false either leaves cache.result set or
        // throws before drawn becomes true.
        cache.result!!.block.invoke(scope)
    }

    override fun getLayoutDirection(): LayoutDirection {
        return requireLayoutDirection()
    }

    override fun onObservedReadsChanged() = resetDrawState()
}
