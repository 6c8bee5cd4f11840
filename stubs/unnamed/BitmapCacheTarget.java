// Stand-in for Coil's strong memory cache as the empty cache implements it (Coil's type is internal).
package unnamed;

import android.graphics.Bitmap;

import coil.memory.MemoryCache;

import java.util.Map;

public interface BitmapCacheTarget {
    void loadBitmap(MemoryCache.Key key, Bitmap bitmap, Map extras);

    MemoryCache.Value findTarget(MemoryCache.Key key);
}
