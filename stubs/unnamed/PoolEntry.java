// Stand-in for Coil's weak memory cache entry: a weakly held bitmap and its extras.
package unnamed;

import android.graphics.Bitmap;

import java.lang.ref.WeakReference;
import java.util.Map;

public final class PoolEntry {
    public final WeakReference bitmapRef;
    public final Map extras;

    public PoolEntry(Bitmap bitmap, Map extras) {
        this.bitmapRef = new WeakReference(bitmap);
        this.extras = extras;
    }
}
