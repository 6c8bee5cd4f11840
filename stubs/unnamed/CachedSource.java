// Stand-in for Dagger's DoubleCheck as copied into the ads SDK: a provider that creates its value once.
package unnamed;

import javax.inject.Provider;

public final class CachedSource implements Source {
    private static final Object UNSET = new Object();
    private volatile Provider delegate;
    private volatile Object value = UNSET;

    private CachedSource(Provider delegate) {
        this.delegate = delegate;
    }

    public static CachedSource of(Provider delegate) {
        if (delegate instanceof CachedSource) {
            return (CachedSource) delegate;
        }
        return new CachedSource(delegate);
    }

    @Override
    public Object get() {
        Object result = value;
        if (result == UNSET) {
            synchronized (this) {
                result = value;
                if (result == UNSET) {
                    // Unlike Dagger's DoubleCheck, no check rejects a recursive call that stored a
                    // different value first.
                    result = delegate.get();
                    value = result;
                    delegate = null;
                }
            }
        }
        return result;
    }
}
