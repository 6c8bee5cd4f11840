// Stand-in for Compose's single-subscription snapshot flow manager: what the subscription reads.
package unnamed;

import androidx.collection.MutableScatterSet;

public final class SnapshotSubscriptionManager {
    public SnapshotSubscription subscription;
    public MutableScatterSet workingWatchSet;
    public Object workingSoleWatchedObject;
}
