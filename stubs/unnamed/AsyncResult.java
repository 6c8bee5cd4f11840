// Stand-in for AndroidX's AbstractResolvableFuture as its atomic helper sees it: value, waiters and listeners.
package unnamed;

public abstract class AsyncResult {
    public volatile Object value;
    public volatile WaiterNode waiters;
    public volatile ListenerNode listeners;
}
