// Stand-in for a bundled library's atomic reference.
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class AtomicState {
    private final AtomicReference value;

    public AtomicState(Object initial) {
        this.value = new AtomicReference(initial);
    }

    public Object getValue() {
        return value.get();
    }

    public boolean compareAndSet(Object expected, Object update) {
        return value.compareAndSet(expected, update);
    }
}
