// Stand-in for the private AtomicHelper of AndroidX's AbstractResolvableFuture: atomic writes to futures and waiters.
package unnamed;

public abstract class AtomicHelper {
    public abstract void setNext(WaiterNode waiter, WaiterNode next);

    public abstract void setThread(WaiterNode waiter, Thread thread);

    public abstract boolean casListeners(AsyncResult future, ListenerNode expect, ListenerNode update);

    public abstract boolean casValue(AsyncResult future, Object expect, Object update);

    public abstract boolean casWaiters(AsyncResult future, WaiterNode expect, WaiterNode update);
}
