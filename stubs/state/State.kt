// Compose's state factory and its structural policy under the names the copies use.
package state

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy

object ComposeUtil {
    @Suppress("UNCHECKED_CAST")
    fun <T> createState(value: T, policy: SnapshotMutationPolicy<*>): MutableState<T> =
        mutableStateOf(value, policy as SnapshotMutationPolicy<T>)
}

object Policies {
    val DEFAULT: SnapshotMutationPolicy<Any?> = structuralEqualityPolicy()
}
