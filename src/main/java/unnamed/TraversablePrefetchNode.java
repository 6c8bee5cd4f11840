package unnamed;

import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.TraversableNode;

/**
 * Node that holds a prefetch state.
 */
public final class TraversablePrefetchNode extends Modifier.Node implements TraversableNode {
    /**
     * Public and mutable; this class itself never reads or writes it.
     */
    public LazyLayoutPrefetchState prefetchState;

    /** Returns the key that identifies this kind of node. */
    @Override
    public final Object getTraverseKey() {
        return "androidx.compose.foundation.lazy.layout.TraversablePrefetchStateNode";
    }
}
