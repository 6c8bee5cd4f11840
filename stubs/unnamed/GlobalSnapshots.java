// Stand-in for Compose's global snapshot: its lock, pending changes and sending apply notifications.
package unnamed;

import androidx.compose.runtime.snapshots.Snapshot;

public final class GlobalSnapshots {
    public static final Object lock = new Object();
    public static final GlobalState global = new GlobalState();

    private GlobalSnapshots() {
    }

    public static void advance() {
        Snapshot.Companion.sendApplyNotifications();
    }

    public static class Modified {
        public boolean pending;

        public boolean hasPending() {
            return pending;
        }
    }

    public static class GlobalState {
        public Modified modified;
    }
}
