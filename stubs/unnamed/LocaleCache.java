// Stand-in for Jetty's BufferCache (not served): named entries looked up by text or by ordinal.
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

public class LocaleCache {
    public final HashMap<String, NamedNode> byName = new HashMap<>();
    public final ArrayList<NamedNode> byOrdinal;

    public LocaleCache(int size) {
        this.byOrdinal = new ArrayList<>(size);
    }

    public final NamedNode add(int ordinal, String value) {
        NamedNode node = new NamedNode(value, ordinal);
        byName.put(value, node);
        while (byOrdinal.size() <= ordinal) {
            byOrdinal.add(null);
        }
        byOrdinal.set(ordinal, node);
        return node;
    }
}
