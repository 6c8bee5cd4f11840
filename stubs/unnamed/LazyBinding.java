// Stand-in for Google's UMP component bindings: hands out one object.
package unnamed;

public final class LazyBinding {
    public final Object value;

    public LazyBinding(Object value) {
        this.value = value;
    }

    public final Object resolve() {
        return this.value;
    }
}
