// Stand-in for Compose runtime's SnapshotIdSet: a set of snapshot ids (only the empty set is used).
package unnamed;

public final class IdSet {
    public static final IdSet empty = new IdSet();

    private IdSet() {
    }
}
