package unnamed;

/**
 * Node that holds a prefetch state.
 */
public final class TraversablePrefetchNode extends BaseNode implements TraversalNode {
    /**
     * Public and mutable; this class itself never reads or writes it.
     */
    public PrefetchState prefetchState;

    /** Returns the key that identifies this kind of node. */
    @Override
    public final Object getDebugName() {
        return "androidx.compose.foundation.lazy.layout.TraversablePrefetchStateNode";
    }
}
