// Stand-in for the value helpers of a bundled library's multi-value map: values are stored as lists and read back as one value or a copy.
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ValueCodec {
    private ValueCodec() {
    }

    /** 0 for no value, 1 for a single value, 2 for several. */
    public static int typeOf(Object stored) {
        if (stored == null) {
            return 0;
        }
        if (!(stored instanceof List)) {
            return 1;
        }
        int size = ((List) stored).size();
        return size == 0 ? 0 : size == 1 ? 1 : 2;
    }

    public static Object elementAt(int index, Object stored) {
        return stored instanceof List ? ((List) stored).get(index) : stored;
    }

    /** A copy of the stored values; unmodifiable when asked. */
    public static Object copy(Object stored, boolean unmodifiable) {
        ArrayList copy = stored instanceof List ? new ArrayList((List) stored) : new ArrayList(Collections.singletonList(stored));
        return unmodifiable ? Collections.unmodifiableList(copy) : copy;
    }

    /** The stored form of value: lists are copied, a single value becomes a one-element list. */
    public static Object normalize(Object key, Object value) {
        if (value == null) {
            return null;
        }
        return value instanceof List ? new ArrayList((List) value) : new ArrayList(Collections.singletonList(value));
    }
}
