// Stand-in for Coil's MemoryCache.Value: a bitmap and its extras.
package unnamed;

import android.graphics.Bitmap;

import java.util.Map;

public final class CachedBitmap {
    public final Bitmap bitmap;
    public final Map extras;

    public CachedBitmap(Bitmap bitmap, Map extras) {
        this.bitmap = bitmap;
        this.extras = extras;
    }
}
