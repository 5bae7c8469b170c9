// Stand-ins for Compose's cache-draw scope and its build parameters (the scope's builders are internal to ui): the
// owner whose density, size and layout direction a draw block reads, and the draw result the block leaves.
package app.draw

import androidx.compose.ui.graphics.drawscope.ContentDrawScope

interface DrawCacheOwner {
    fun a(): Q0.b_2
    fun d(): Long
    fun getLayoutDirection(): Q0.l_2
}

class DrawCache {
    var owner: DrawCacheOwner? = null
    var result: DrawResult? = null
}

class DrawResult(val a: (ContentDrawScope) -> Unit)
