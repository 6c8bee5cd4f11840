// Stand-in for a piece of the ads SDK's internal dependency graph: a group of observers.
package unnamed;

import java.util.Set;

public class ObserverGroup {
    /** The parts, in constructor order. */
    public final Object[] parts;

    public ObserverGroup(Set p0) {
        this.parts = new Object[]{p0};
    }
}
