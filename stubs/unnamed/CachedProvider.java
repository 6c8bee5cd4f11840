// Stand-in for a piece of the ads SDK's internal dependency graph: a provider that creates its value once (double-checked).
package unnamed;

public final class CachedProvider implements DependencyProvider {
    private static final Object UNSET = new Object();

    private volatile DependencyProvider delegate;
    private volatile Object value = UNSET;

    public CachedProvider(DependencyProvider delegate) {
        this.delegate = delegate;
    }

    /** A lazy handle on the provider's value, created on first use. */
    public static CachedProvider lazy(DependencyProvider provider) {
        if (provider instanceof CachedProvider) {
            return (CachedProvider) provider;
        }
        return new CachedProvider(provider);
    }

    @Override
    public Object provide() {
        Object result = value;
        if (result == UNSET) {
            synchronized (this) {
                result = value;
                if (result == UNSET) {
                    result = delegate.provide();
                    value = result;
                    delegate = null;
                }
            }
        }
        return result;
    }
}
