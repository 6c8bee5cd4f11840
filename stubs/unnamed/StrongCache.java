// Stand-in for Coil's strong memory cache: cached bitmaps by key.
package unnamed;

import coil.memory.MemoryCache;

import java.util.LinkedHashMap;

public final class StrongCache {
    public final LinkedHashMap<MemoryCache.Key, MemoryCache.Value> entries = new LinkedHashMap<>();

    public MemoryCache.Value get(MemoryCache.Key key) {
        return entries.get(key);
    }
}
