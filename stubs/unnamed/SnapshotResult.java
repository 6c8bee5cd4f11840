// Stand-in for Compose's InternalPointerEvent: the changes by pointer id and the event.
package unnamed;

import androidx.collection.LongSparseArray;

public final class SnapshotResult {
    public final LongSparseArray changes;
    public final RecordBatch event;

    public SnapshotResult(LongSparseArray changes, RecordBatch event) {
        this.changes = changes;
        this.event = event;
    }
}
