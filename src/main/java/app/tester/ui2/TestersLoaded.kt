/*
 * Loaded state holding an observable tester list; equality and hash delegate to that list, and
 * toString labels it Done.
 */
package app.tester.ui2

import androidx.compose.runtime.snapshots.SnapshotStateList
import com.talretix.tester.model.Tester

class TestersLoaded(val testers: SnapshotStateList<Tester>) : TestersState() {
    override fun toString(): String {
        return "Done(list=$testers)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TestersLoaded) return false

        if (testers != other.testers) return false

        return true
    }

    override fun hashCode(): Int {
        return testers.hashCode()
    }
}
