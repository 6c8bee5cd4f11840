// Stand-in for Coil's SystemCallbacks: the loader's memory-trim callbacks; this build keeps no cache to trim here.
package unnamed;

import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;

public final class LoaderComponentCallbacks implements ComponentCallbacks2 {
    private final RealImageLoader loader;
    private final Context context;

    public LoaderComponentCallbacks(RealImageLoader loader, Context context) {
        this.loader = loader;
        this.context = context;
    }

    @Override
    public void onTrimMemory(int level) {
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    }

    @Override
    public void onLowMemory() {
    }
}
