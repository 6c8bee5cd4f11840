// Stand-in for Compose's global snapshot state: its lock and the ids of open snapshots.
package unnamed;

import androidx.compose.runtime.snapshots.SnapshotIdSet;

public final class SnapshotGlobals {
    public static final Object lock = new Object();
    public static SnapshotIdSet openSnapshots = SnapshotIdSet.Companion.getEMPTY();

    private SnapshotGlobals() {
    }
}
