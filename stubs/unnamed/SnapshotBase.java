// Stand-in for Compose runtime's Snapshot (newer builds, long ids): the base of all snapshots.
package unnamed;

public abstract class SnapshotBase {
}
