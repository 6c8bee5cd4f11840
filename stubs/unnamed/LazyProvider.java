// Stand-in for a Dagger-style instance factory inside a Google SDK: get() returns the instance it was built with.
package unnamed;

public final class LazyProvider {
    public final Object delegate;

    public LazyProvider(Object delegate) {
        this.delegate = delegate;
    }

    public final Object get() {
        return this.delegate;
    }
}
