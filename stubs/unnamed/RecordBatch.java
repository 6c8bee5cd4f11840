// Stand-in for Compose's PointerInputEvent: the pointers of one event.
package unnamed;

public final class RecordBatch {
    public final Object first;

    public RecordBatch(Object first) {
        this.first = first;
    }
}
