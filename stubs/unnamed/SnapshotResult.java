// Stand-in for Compose's InternalPointerEvent: the changes by pointer id and the event.
package unnamed;

public final class SnapshotResult {
    public final SparseArrayMap changes;
    public final RecordBatch event;

    public SnapshotResult(SparseArrayMap changes, RecordBatch event) {
        this.changes = changes;
        this.event = event;
    }
}
