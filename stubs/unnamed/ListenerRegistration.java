// Stand-in for a listener with the executor its events run on.
package unnamed;

import java.util.concurrent.Executor;

public class ListenerRegistration {
    public final Object listener;
    public final Executor executor;

    public ListenerRegistration(Object listener, Executor executor) {
        this.listener = listener;
        this.executor = executor;
    }
}
