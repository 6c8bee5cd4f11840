// Stand-in for a bundled library's empty store that a holder creates.
package unnamed;

public final class SnapshotStore {
}
