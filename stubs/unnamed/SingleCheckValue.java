// Stand-in for Dagger's SingleCheck: a provider that memoizes its delegate's value without locking.
package unnamed;

import javax.inject.Provider;

public final class SingleCheckValue implements Provider {
    private static final Object UNSET = new Object();
    private volatile Provider delegate;
    private volatile Object value = UNSET;

    public SingleCheckValue(Provider delegate) {
        this.delegate = delegate;
    }

    @Override
    public Object get() {
        Object local = value;
        if (local == UNSET) {
            Provider provider = delegate;
            if (provider == null) {
                local = value;
            } else {
                local = provider.get();
                value = local;
                delegate = null;
            }
        }
        return local;
    }
}
