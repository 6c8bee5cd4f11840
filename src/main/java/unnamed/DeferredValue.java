/*
 * Wraps a provider so its value is computed on the first get and reused afterwards. of returns
 * providers that are already this type or SingleCheckValue unchanged, so nothing gets wrapped
 * twice.
 */
package unnamed;

import javax.inject.Provider;

public final class DeferredValue implements Provider {
    public static final Object UNSET = new Object();
    public volatile Object value;
    public volatile Provider initializer;

    public static Provider of(Provider supplier) {
        if ((Object) supplier instanceof DeferredValue) {
            return supplier;
        }
        if ((Object) supplier instanceof SingleCheckValue) {
            return supplier;
        }
        DeferredValue deferred = new DeferredValue();
        deferred.value = UNSET;
        deferred.initializer = supplier;
        return deferred;
    }

    @Override
    public final Object get() {
        Object obj = this.value;
        Object obj2 = UNSET;
        // UNSET rather than null marks the empty state, so a null result is still cached. The
        // initializer is dropped after its single use.
        if (obj == obj2) {
            Provider source = this.initializer;
            if (source == null) {
                return this.value;
            }
            Object obj3 = source.get();
            this.value = obj3;
            this.initializer = null;
            return obj3;
        }
        return obj;
    }
}
