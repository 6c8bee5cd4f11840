// Stand-in for Kotlin's lazy holder: the value stays LazyMarkers.UNINITIALIZED until first read.
package unnamed;

import kotlin.jvm.functions.Function0;

public final class LazyResource {
    public final Function0 initializer;
    public volatile Object value = LazyMarkers.UNINITIALIZED;

    public LazyResource(Function0 initializer) {
        this.initializer = initializer;
    }

    public synchronized Object getValue() {
        if (value == LazyMarkers.UNINITIALIZED) {
            value = initializer.invoke();
        }
        return value;
    }
}
