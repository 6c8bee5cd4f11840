// Stand-in for a piece of the ads SDK's internal dependency graph: the listener registry.
package unnamed;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

public class ListenerRegistry {
    /** The parts, in constructor order. */
    public final Object[] parts;
    /** Listeners registered with register, each with the executor that calls it. */
    public final Map<Object, Executor> listeners = new ConcurrentHashMap<>();

    public ListenerRegistry(Map p0, SharedDispatcher p1, ListenerGroup p2) {
        this.parts = new Object[]{p0, p1, p2};
    }

    public void register(Context context, Executor executor, Object listener) {
        listeners.put(listener, executor);
    }

    public void unregister(Object listener) {
        listeners.remove(listener);
    }
}
