// Stand-in for the RegularImmutableMap factory of the Guava copy shaded into Play Billing: a map from alternating keys and values.
package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class PairTable {
    private PairTable() {
    }

    /** The first pairCount key-value pairs of keysAndValues, unmodifiable; builder is unused here. */
    public static Map fromAlternating(int pairCount, Object[] keysAndValues, Object builder) {
        LinkedHashMap map = new LinkedHashMap();
        for (int i = 0; i < pairCount; i++) {
            map.put(keysAndValues[2 * i], keysAndValues[2 * i + 1]);
        }
        return Collections.unmodifiableMap(map);
    }
}
