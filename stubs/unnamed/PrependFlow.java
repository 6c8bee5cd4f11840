// Stand-in for a kotlinx flow operator (onStart/map) over an upstream flow.
package unnamed;

public final class PrependFlow {
    public final Object first;
    public final Object second;

    public PrependFlow(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
