// Stand-in for Compose's snapshot flow subscription.
package unnamed;

public final class SnapshotSubscription {
}
