// Stand-in for a kotlinx flow operator (dropWhile/takeWhile) over an upstream flow.
package unnamed;

public final class TransformFlow {
    public final Object upstream;
    public final Object predicate;
    public final int kind;

    public TransformFlow(Object upstream, Object predicate, int kind) {
        this.upstream = upstream;
        this.predicate = predicate;
        this.kind = kind;
    }
}
