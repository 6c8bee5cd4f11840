// Stand-in for a piece of the Google Mobile Ads SDK internals: the listeners of an ad load with their executors.
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class ListenerSet {
    public final List<Object> listeners;
    public final List<Executor> executors;

    public ListenerSet(ListenerSetBuilder builder) {
        this.listeners = new ArrayList<>(builder.listeners);
        this.executors = new ArrayList<>(builder.executors);
    }
}
