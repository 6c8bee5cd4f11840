// Stand-in for Compose UI's cache of node kind sets, by node class.
package unnamed;

import java.util.HashMap;

public final class KindSetCache {
    public final HashMap<Class<?>, Integer> kindSets = new HashMap<>();
}
