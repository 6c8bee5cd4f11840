// Stand-in for a piece of the ads SDK's internal dependency graph: a pair of maps.
package unnamed;

import java.util.Map;

public class MapPairHolder {
    /** The parts, in constructor order. */
    public final Object[] parts;

    public MapPairHolder(Map p0, Map p1, int p2) {
        this.parts = new Object[]{p0, p1, p2};
    }
}
