// Stand-in for Coil's weak memory cache: entries by key, purged of cleared references now and then.
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class WeakCache {
    public final Map entries = new LinkedHashMap();
    public int operationCount;

    public void cleanUp() {
        operationCount = 0;
        Iterator it = entries.values().iterator();
        while (it.hasNext()) {
            ArrayList list = (ArrayList) it.next();
            list.removeIf(e -> ((PoolEntry) e).bitmapRef.get() == null);
            if (list.isEmpty()) {
                it.remove();
            }
        }
    }
}
