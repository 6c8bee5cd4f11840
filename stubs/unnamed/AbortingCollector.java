// Stand-in for kotlinx's collector that rethrows a stored failure instead of collecting.
package unnamed;

public final class AbortingCollector implements ValueCollector {
    public final Throwable error;

    public AbortingCollector(Throwable error) {
        this.error = error;
    }

    @Override
    public Object emit(Object value, Object continuation) {
        throw new IllegalStateException(error);
    }
}
