// Stand-in for Okio's AsyncTimeout watchdog thread: takes timed-out nodes off the queue.
package unnamed;

public final class WatchdogThread extends Thread {
    public WatchdogThread(String name) {
        super(name);
    }

    @Override
    public void run() {
        while (true) {
            try {
                AsyncTimeout timedOut;
                AsyncTimeout.lock.lock();
                try {
                    timedOut = TimeoutWatchdog.takeNext();
                    // Unlike Okio, which calls timedOut() on the taken node, this stub drops it.
                    if (timedOut == AsyncTimeout.idleSentinel) {
                        AsyncTimeout.idleSentinel = null;
                        return;
                    }
                } finally {
                    AsyncTimeout.lock.unlock();
                }
            } catch (InterruptedException ignored) {
            }
        }
    }
}
