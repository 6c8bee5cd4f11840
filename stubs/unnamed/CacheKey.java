// Stand-in for Coil's MemoryCache.Key: a key string and its extras.
package unnamed;

import java.util.Map;

public final class CacheKey {
    public final String key;
    public final Map extras;

    public CacheKey(String key, Map extras) {
        this.key = key;
        this.extras = extras;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CacheKey && key.equals(((CacheKey) other).key) && extras.equals(((CacheKey) other).extras);
    }

    @Override
    public int hashCode() {
        return key.hashCode() * 31 + extras.hashCode();
    }
}
