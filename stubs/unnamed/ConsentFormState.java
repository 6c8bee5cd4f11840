// Stand-in for Google's UMP consent form state: the queue of form request times.
package unnamed;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicReference;

public final class ConsentFormState {
    public final AtomicReference<Queue<Long>> timestampQueue = new AtomicReference<>(new ConcurrentLinkedQueue<>());
}
