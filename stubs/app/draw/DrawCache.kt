// Stand-ins for Compose's cache-draw scope and its build parameters (the scope's builders are internal to ui): the
// owner whose density, size and layout direction a draw block reads, and the draw result the block leaves.
package app.draw

import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

interface DrawCacheOwner {
    fun density(): Density
    /** The size, packed. */
    fun size(): Long
    fun getLayoutDirection(): LayoutDirection
}

class DrawCache {
    var owner: DrawCacheOwner? = null
    var result: DrawResult? = null
}

class DrawResult(val block: (ContentDrawScope) -> Unit)
