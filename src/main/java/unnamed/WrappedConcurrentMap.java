/*
 * Exposes one HashMap through the ConcurrentMap interface. Most calls go straight to the HashMap.
 * get decodes stored values through ValueCodec, put normalizes them on the way in, and putAll from
 * another instance copies list values. The atomic methods putIfAbsent, both replace overloads and
 * the two-argument remove throw UnsupportedOperationException. entrySet, keySet and values are the
 * HashMap's own live views, so they show stored values without get's decoding.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentMap;

public class WrappedConcurrentMap implements ConcurrentMap, Serializable {

    public final HashMap map = new HashMap();

    public final void clear() {
        this.map.clear();
    }

    public final boolean containsKey(Object key) {
        return this.map.containsKey(key);
    }

    public final boolean containsValue(Object value) {
        return this.map.containsValue(value);
    }

    public final Set entrySet() {
        return this.map.entrySet();
    }

    public final boolean equals(Object other) {
        return this.map.equals(other);
    }

    /**
     * typeOf 0 reads as null, type 1 returns the element at index 0, and any other type returns
     * ValueCodec.copy of the value.
     */
    public final Object get(Object key) {
        Object value = this.map.get(key);
        switch (ValueCodec.typeOf(value)) {
            case 0:
                return null;
            case 1:
                return ValueCodec.elementAt(0, value);
            default:
                return ValueCodec.copy(value, true);
        }
    }

    public final int hashCode() {
        return this.map.hashCode();
    }

    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    public final Set keySet() {
        return this.map.keySet();
    }

    /**
     * Returns the previous stored value as held in the map, not decoded the way get would return
     * it.
     */
    public final Object put(Object key, Object value) {
        return this.map.put(key, ValueCodec.normalize(null, value));
    }

    /**
     * Entries from another instance are copied as stored, without normalize. List values get a
     * fresh ArrayList, so the two maps never share the same list object.
     */
    public final void putAll(Map other) {
        if (other instanceof WrappedConcurrentMap) {
            for (Map.Entry entry : (Set<Map.Entry>) ((WrappedConcurrentMap) other).map.entrySet()) {
                Object key = entry.getKey();
                Object value2 = entry.getValue();
                if (value2 == null) {
                    value2 = null;
                } else if (value2 instanceof List) {
                    value2 = new ArrayList((List) value2);
                }
                this.map.put(key, value2);
            }
            return;
        }
        // Any other Map's values go in as given, without ValueCodec.normalize.
        this.map.putAll(other);
    }

    public final Object putIfAbsent(Object p0, Object p1) {
        throw new UnsupportedOperationException();
    }

    public final Object remove(Object p0) {
        return this.map.remove(p0);
    }

    public final boolean replace(Object p0, Object p1, Object p2) {
        throw new UnsupportedOperationException();
    }

    public final int size() {
        return this.map.size();
    }

    public final String toString() {
        return this.map.toString();
    }

    public final Collection values() {
        return this.map.values();
    }

    public final Object replace(Object p0, Object p1) {
        throw new UnsupportedOperationException();
    }

    public final boolean remove(Object p0, Object p1) {
        throw new UnsupportedOperationException();
    }
}
