// Stand-in for an int-keyed object map (androidx.collection's MutableIntObjectMap as R8 inlined it).
package unnamed;

import java.util.HashMap;

public final class SpanMap {
    private final HashMap<Integer, Object> values = new HashMap<>();

    public Object put(int key, Object value) {
        return values.put(key, value);
    }

    public Object get(int key) {
        return values.get(key);
    }
}
