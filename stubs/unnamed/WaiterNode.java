// Stand-in for AbstractResolvableFuture.Waiter: a thread blocked in get(), linked to the next waiter.
package unnamed;

public final class WaiterNode {
    public volatile Thread thread;
    public volatile WaiterNode next;
}
