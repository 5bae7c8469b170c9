// R8-merged lambda class; kind 8 here: runs a cache-draw node's draw block (its drawBlock property) on its cache.
package app.draw

class DrawBlockRunner(val kind: Int, private val node: Any, private val cache: Any) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        val drawBlock = node.javaClass.getMethod("getDrawBlock").invoke(node) as (Any?) -> Any?
        drawBlock(cache)
    }
}
