// Stand-in for a piece of the Google Mobile Ads SDK internals: the binder proxy of the ad cache service.
package unnamed;

import android.os.IBinder;

public class CacheServiceProxy extends BaseProxy {
    public CacheServiceProxy(IBinder remote) {
        super(remote, "com.google.android.gms.ads.internal.cache.ICacheService");
    }
}
