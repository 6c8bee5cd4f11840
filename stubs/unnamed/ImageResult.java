// Stand-in for Coil's SuccessResult: a loaded drawable with where it came from.
package unnamed;

import android.graphics.drawable.Drawable;

public final class ImageResult {
    public final Drawable drawable;
    public final RequestContext2 request;
    public final int dataSource;
    public final CacheKey memoryCacheKey;
    public final String diskCacheKey;
    public final boolean isSampled;
    public final boolean isPlaceholderCached;

    public ImageResult(Drawable drawable, RequestContext2 request, int dataSource, CacheKey memoryCacheKey, String diskCacheKey, boolean isSampled, boolean isPlaceholderCached) {
        this.drawable = drawable;
        this.request = request;
        this.dataSource = dataSource;
        this.memoryCacheKey = memoryCacheKey;
        this.diskCacheKey = diskCacheKey;
        this.isSampled = isSampled;
        this.isPlaceholderCached = isPlaceholderCached;
    }
}
