// A Compose snapshot with the make-current/restore steps Snapshot.withoutReadObservation inlines (internal to Kotlin
// callers).
package snapshot;

import androidx.compose.runtime.snapshots.Snapshot;

public final class StateSnapshot {
    public final Snapshot snapshot;

    public StateSnapshot(Snapshot snapshot) {
        this.snapshot = snapshot;
    }

    public Snapshot makeCurrent() {
        return snapshot.makeCurrent();
    }

    public void dispose() {
        snapshot.dispose();
    }

    /** Leaves the snapshot made current and puts previous back. */
    public static void restoreCurrent(Snapshot previous) {
        Snapshot.Companion.getCurrent().restoreCurrent(previous);
    }
}
