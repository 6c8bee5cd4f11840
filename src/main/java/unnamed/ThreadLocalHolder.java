/*
 * Gives each thread its own event loop. The first request on a thread creates a blocking loop
 * bound to that thread, and later calls from the same thread return that loop.
 */
package unnamed;

import kotlinx.coroutines.BlockingEventLoop;
import kotlinx.coroutines.EventLoop;

public abstract class ThreadLocalHolder {
    public static final ThreadLocal CURRENT = new ThreadLocal();

    public static EventLoop getCurrent() {
        ThreadLocal threadLocal = CURRENT;
        EventLoop current = (EventLoop) threadLocal.get();
        if (current == null) {
            current = new BlockingEventLoop(Thread.currentThread());
            threadLocal.set(current);
        }
        return current;
    }
}
