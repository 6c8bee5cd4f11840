// Stand-in for Kotlin's lazy(): computes its value once, on first use.
package unnamed;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/**
 * Unlike Kotlin's lazy(), toString is Object's, not the value's text.
 */
public final class LazyValue implements Lazy {
    private Function0 initializer;
    private Object value;

    public LazyValue(Function0 initializer) {
        this.initializer = initializer;
    }

    @Override
    public synchronized Object getValue() {
        if (initializer != null) {
            value = initializer.invoke();
            initializer = null;
        }
        return value;
    }

    @Override
    public synchronized boolean isInitialized() {
        return initializer == null;
    }
}
