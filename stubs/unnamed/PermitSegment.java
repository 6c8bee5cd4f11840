// Stand-in for kotlinx.coroutines' SemaphoreSegment (package-private there): one segment of a semaphore's waiter queue.
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class PermitSegment {
    public final long id;
    public final PermitSegment prev;
    public int pointers;
    public final AtomicReferenceArray<Object> acquirers = new AtomicReferenceArray<>(SemaphoreSegments.segmentSize);

    public PermitSegment(long id, PermitSegment prev, int pointers) {
        this.id = id;
        this.prev = prev;
        this.pointers = pointers;
    }
}
