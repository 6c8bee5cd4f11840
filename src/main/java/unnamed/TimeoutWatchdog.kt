package unnamed

import java.util.concurrent.TimeUnit

class TimeoutWatchdog {
    companion object {
        /** Starts the watchdog thread if needed, then adds [timeout] to the queue of pending timeouts. */
        @JvmStatic
        fun schedule(watchdog: TimeoutWatchdog, timeout: AsyncTimeout) {
            // Only the first call, or one after idleSentinel is cleared, starts a watchdog thread.
            // It is a daemon thread, so it never keeps the JVM alive.
            if (AsyncTimeout.idleSentinel == null) {
                AsyncTimeout.idleSentinel = AsyncTimeout()
                WatchdogThread("Okio Watchdog").apply {
                    isDaemon = true
                    start()
                }
            }

            timeout.setTimeoutAt()

            // Grow the heap array when it is full, then insert the node in sorted order.
            val queue = AsyncTimeout.queue
            // The heap is 1-based: the new node's slot equals the new size, and slot 0 stays
            // empty.
            val size = queue.size + 1
            queue.size = size
            val array = queue.array
            // Grow once the slot index reaches the array length. An 8-slot array holds nodes 1..7,
            // so the 8th insert doubles it to 16.
            if (size == array.size) {
                val grown = arrayOfNulls<AsyncTimeout>(size * 2)
                array.copyInto(grown)
                queue.array = grown
            }
            queue.siftUp(timeout, size)
            if (timeout.index == 1) {
                AsyncTimeout.condition.signal() // Wake up the watchdog when inserting at the front.
            }
        }

        /**
         * Returns the earliest node if it has timed out, removing it from the queue; otherwise waits and
         * returns null. This returns [AsyncTimeout.idleSentinel] if there was no new node scheduled
         * within [AsyncTimeout.IDLE_TIMEOUT_MILLIS] ms.
         */
        @JvmStatic
        @Throws(InterruptedException::class)
        fun takeNext(): AsyncTimeout? {
            var node = AsyncTimeout.queue.array[1] // Get the earliest node.

            if (node == null) {
                // Queue is empty. Wait for something to be enqueued.
                val startNanos = System.nanoTime()
                AsyncTimeout.condition.await(AsyncTimeout.IDLE_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)
                // await can return early on a signal, so both the queue and the elapsed time are
                // checked again.
                return if (AsyncTimeout.queue.array[1] == null && System.nanoTime() - startNanos >= AsyncTimeout.IDLE_TIMEOUT_NANOS) {
                    AsyncTimeout.idleSentinel // The idle timeout elapsed.
                } else {
                    null // The situation has changed.
                }
            }

            val waitNanos = node.remainingNanos(System.nanoTime())

            // The head of the queue hasn't timed out yet. Await that.
            if (waitNanos > 0) {
                AsyncTimeout.condition.await(waitNanos, TimeUnit.NANOSECONDS)
                // Returning null instead of the node makes the caller read the head again, since
                // it may have changed while waiting.
                return null
            }

            AsyncTimeout.queue.remove(node)
            node.state = 2
            return node
        }
    }
}
