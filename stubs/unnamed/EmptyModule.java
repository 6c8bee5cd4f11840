// Stand-in for a piece of the Google Mobile Ads SDK internals: a module with no dependencies, kind telling which.
package unnamed;

public class EmptyModule {
    public final Object value;
    public final int kind;

    public EmptyModule(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }
}
