/*
 * Shares one ProvidedValue through the INSTANCE singleton: the constructor wraps a fresh
 * ProvidedValue in a LazyProvider, and both provide and init read it through that provider's get.
 */
package unnamed;

public final class SingletonProvider implements Provider2 {
    public static final SingletonProvider INSTANCE = new SingletonProvider();

    public final LazyProvider provider;

    public SingletonProvider() {
        ProvidedValue singleton = new ProvidedValue();
        this.provider = new LazyProvider(singleton);
    }

    public static void init() {
        // Reads the wrapped instance; the value itself is not used
        ProvidedValue instance = (ProvidedValue) SingletonProvider.INSTANCE.provider.get();
    }

    @Override
    public final Object provide() {
        return (ProvidedValue) this.provider.get();
    }
}
