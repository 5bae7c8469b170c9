/*
 * Wraps a loaded feedback list as a UI state. Equality and hashing are delegated entirely to the
 * list's own equals and hashCode, and toString prints it.
 */
package app.feedback

import androidx.compose.runtime.snapshots.SnapshotStateList
import com.talretix.tester.model.Feedback

class DoneState(val list: SnapshotStateList<Feedback>) : UiState() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DoneState) return false

        if (list != other.list) return false

        return true
    }

    override fun hashCode(): Int {
        return list.hashCode()
    }

    override fun toString(): String {
        return "Done(list=$list)"
    }
}
