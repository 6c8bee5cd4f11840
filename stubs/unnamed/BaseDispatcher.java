// Stand-in for a piece of the Google Mobile Ads SDK internals: hands events to the listeners registered with it.
package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public class BaseDispatcher {
    private final List<Consumer<Object>> listeners = new CopyOnWriteArrayList<>();

    public void addListener(Consumer<Object> listener) {
        listeners.add(listener);
    }

    public void dispatch(Object event) {
        for (Consumer<Object> listener : listeners) {
            listener.accept(event);
        }
    }
}
