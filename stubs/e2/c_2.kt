// R8-merged static holder under the name the copies use: a string join the Java copies call, and the outlined steps of
// an inline layout's compiled body (key-hash update, content start, group ends).
package e2

import androidx.compose.runtime.Composer
import compose.GroupHelpers

object c_2 {
    /** [prefix] followed by [value]. */
    @JvmStatic
    fun h(value: Int, prefix: String): String = prefix + value

    fun p(hash: Int, composer: Composer, value: Int, setter: Any) = GroupHelpers.updateKeyHash(hash, composer, value, setter)

    fun q(changed: Int, content: Any, updater: Any, composer: Composer, key: Int) =
        GroupHelpers.invokeContent(changed, content, updater, composer, key)

    /** Ends four groups in order; true ends a node. */
    fun t(composer: Composer, first: Boolean, second: Boolean, third: Boolean, fourth: Boolean) {
        for (isNode in booleanArrayOf(first, second, third, fourth)) {
            if (isNode) composer.endNode() else composer.endReplaceableGroup()
        }
    }
}
