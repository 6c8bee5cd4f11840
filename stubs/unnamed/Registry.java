// Stand-in for a library registry, as far as its score comparator reads the shared entry table.
package unnamed;

import java.util.HashMap;

public final class Registry {
    public static final HashMap entries = new HashMap();
}
