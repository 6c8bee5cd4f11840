// Stand-in for a piece of the ads SDK's internal dependency graph: a group of listeners.
package unnamed;

import java.util.Set;

public class ListenerGroup {
    /** The parts, in constructor order. */
    public final Object[] parts;

    public ListenerGroup(Set p0) {
        this.parts = new Object[]{p0};
    }
}
