// Stand-in for R8's backported AtomicReferenceFieldUpdater.compareAndSet (retries spurious failures).
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class AtomicUtils {
    private AtomicUtils() {
    }

    public static <T, V> boolean compareAndSetField(AtomicReferenceFieldUpdater<T, V> updater, T target, V expect, V update) {
        while (!updater.compareAndSet(target, expect, update)) {
            if (updater.get(target) != expect) {
                return false;
            }
        }
        return true;
    }
}
