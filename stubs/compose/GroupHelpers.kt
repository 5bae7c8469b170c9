// R8-outlined Compose helpers of a layout node's compiled body: store the key hash, run the modifier materializer,
// end the groups.
package compose

import androidx.compose.runtime.Composer

object GroupHelpers {
    @Suppress("UNCHECKED_CAST")
    fun updateKeyHash(hash: Int, composer: Composer, value: Int, setter: Any) {
        composer.updateRememberedValue(hash)
        composer.apply(value, setter as Any?.(Int) -> Unit)
    }

    /** Runs [content] (a materializer) with [updater], then opens the replaceable group [key] for the children. */
    @Suppress("UNCHECKED_CAST")
    fun invokeContent(changed: Int, content: Any, updater: Any, composer: Composer, key: Int) {
        (content as (Any?, Composer, Int) -> Unit)(updater, composer, changed)
        composer.startReplaceableGroup(key)
    }

    /** Ends four groups in order; true ends a node. */
    fun endGroups(composer: Composer, first: Boolean, second: Boolean, third: Boolean, fourth: Boolean) {
        for (isNode in booleanArrayOf(first, second, third, fourth)) {
            if (isNode) composer.endNode() else composer.endReplaceableGroup()
        }
    }
}
