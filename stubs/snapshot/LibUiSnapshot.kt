// The pieces of Compose's Snapshot.withoutReadObservation the copies call one by one (the served ones are internal):
// a read-only snapshot nested in the current one, made current and later disposed.
package snapshot

import androidx.compose.runtime.snapshots.Snapshot

object Snapshots {
    val current = Current()

    class Current {
        fun get(): StateSnapshot = StateSnapshot(Snapshot.current)
    }

    fun createTransparent(parent: StateSnapshot?, readObserver: ((Any) -> Unit)?, ownsParent: Boolean): StateSnapshot =
        StateSnapshot((parent?.snapshot ?: Snapshot.current).takeNestedSnapshot(readObserver))
}
