// Stand-in for kotlinx.coroutines' SemaphoreKt (its segment size is private there).
package unnamed;

public final class SemaphoreSegments {
    public static final int segmentSize = Integer.getInteger("kotlinx.coroutines.semaphore.segmentSize", 16);

    private SemaphoreSegments() {
    }
}
