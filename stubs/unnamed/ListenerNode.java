// Stand-in for AbstractResolvableFuture.Listener: a listener and its executor, linked to the next one.
package unnamed;

import java.util.concurrent.Executor;

public final class ListenerNode {
    public final Runnable task;
    public final Executor executor;
    public ListenerNode next;

    public ListenerNode(Runnable task, Executor executor) {
        this.task = task;
        this.executor = executor;
    }
}
