// Stand-in for Coil's strong memory cache: cached bitmaps by key.
package unnamed;

import java.util.LinkedHashMap;

public final class StrongCache {
    public final LinkedHashMap<CacheKey, CachedBitmap> entries = new LinkedHashMap<>();

    public CachedBitmap get(CacheKey key) {
        return entries.get(key);
    }
}
