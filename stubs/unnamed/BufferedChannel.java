// Stand-in for kotlinx's BufferedChannel: an unbounded queue that can be closed.
package unnamed;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ConcurrentLinkedQueue;

import kotlin.Unit;

public class BufferedChannel extends ReceiveChannelType {
    public final ConcurrentLinkedQueue<Object> queue = new ConcurrentLinkedQueue<>();
    private volatile boolean closed;
    private volatile Throwable closeCause;

    /** Unit when queued, else a ChannelClosed with the close cause. */
    public Object trySend(Object element) {
        if (closed) {
            return new ChannelClosed(closeCause);
        }
        queue.add(element);
        return Unit.INSTANCE;
    }

    @Override
    public void cancel(CancellationException cause) {
        closed = true;
        closeCause = cause;
        queue.clear();
    }
}
