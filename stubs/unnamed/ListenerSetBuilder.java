// Stand-in for a piece of the Google Mobile Ads SDK internals: collects listeners with their executors.
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class ListenerSetBuilder {
    public final List<Object> listeners = new ArrayList<>();
    public final List<Executor> executors = new ArrayList<>();

    public void add(Object listener, Executor executor) {
        listeners.add(listener);
        executors.add(executor);
    }
}
