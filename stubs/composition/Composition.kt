// The Composer as the compiled copies call it with the runtime's member names, and updateChangedFlags.
package composition

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

typealias ComposeHost = Composer

fun ComposeHost.isSkipping(): Boolean = skipping

/** Ends a group; true ends a node. */
fun ComposeHost.endGroup(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()

object ComposeFlags {
    fun mergeChangedFlags(flags: Int): Int = updateChangedFlags(flags)
}
