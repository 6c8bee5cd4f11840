// Stand-in for Okio's AsyncTimeout (heap-queue form, renamed copy in the app): the node and queue state TimeoutWatchdog reads.
package unnamed;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public class AsyncTimeout {
    public static final long IDLE_TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(60);
    public static final long IDLE_TIMEOUT_NANOS = TimeUnit.MILLISECONDS.toNanos(IDLE_TIMEOUT_MILLIS);
    public static final ReentrantLock lock = new ReentrantLock();
    public static final Condition condition = lock.newCondition();
    public static final Queue queue = new Queue();
    public static AsyncTimeout idleSentinel;

    public int state;
    public int index = -1;
    public long timeoutNanos;
    public long timeoutAt;

    public final void setTimeoutAt() {
        this.timeoutAt = System.nanoTime() + this.timeoutNanos;
    }

    public final long remainingNanos(long now) {
        return this.timeoutAt - now;
    }

    /** Binary min-heap on timeoutAt; slot 0 stays empty. */
    public static final class Queue {
        public int size;
        public AsyncTimeout[] array = new AsyncTimeout[8];

        public final void siftUp(AsyncTimeout node, int i) {
            while (i > 1) {
                int parent = i >> 1;
                AsyncTimeout p = array[parent];
                if (p.timeoutAt - node.timeoutAt <= 0) {
                    break;
                }
                array[i] = p;
                p.index = i;
                i = parent;
            }
            array[i] = node;
            node.index = i;
        }

        public final void remove(AsyncTimeout node) {
            int i = node.index;
            AsyncTimeout last = array[size];
            array[size] = null;
            size--;
            node.index = -1;
            if (last == node) {
                return;
            }
            // Move the last node into the hole, then restore heap order downwards.
            while (true) {
                int child = i << 1;
                if (child > size) {
                    break;
                }
                if (child < size && array[child + 1].timeoutAt - array[child].timeoutAt < 0) {
                    child++;
                }
                if (last.timeoutAt - array[child].timeoutAt <= 0) {
                    break;
                }
                array[i] = array[child];
                array[i].index = i;
                i = child;
            }
            siftUp(last, i);
        }
    }
}
