// Stand-in for a kotlinx flow wrapper over an upstream flow.
package unnamed;

public final class BasicFlow {
    public final Object upstream;
    public final int kind;

    public BasicFlow(Object upstream, int kind) {
        this.upstream = upstream;
        this.kind = kind;
    }
}
