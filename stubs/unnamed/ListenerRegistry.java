// Stand-in for a piece of the ads SDK's internal dependency graph: the listener registry.
package unnamed;

import java.util.Map;

public class ListenerRegistry {
    /** The parts, in constructor order. */
    public final Object[] parts;

    public ListenerRegistry(Map p0, SharedDispatcher p1, ListenerGroup p2) {
        this.parts = new Object[]{p0, p1, p2};
    }
}
