// Stand-in for androidx.collection's LongSparseArray: values by long key.
package unnamed;

import java.util.HashMap;

public final class SparseArrayMap {
    public final HashMap<Long, Object> map = new HashMap<>();

    public SparseArrayMap(Object unused) {
    }

    public SparseArrayMap(int capacity) {
    }

    public Object get(long key) {
        return map.get(key);
    }

    public void put(long key, Object value) {
        map.put(key, value);
    }

    public void remove(long key) {
        map.remove(key);
    }
}
