// Compose runtime's SnapshotStateList under the name the copies use.
package Z

typealias r_2<T> = androidx.compose.runtime.snapshots.SnapshotStateList<T>
