// Stand-in for the drawable painter's shared main-thread handler, created lazily.
package unnamed;

import android.os.Handler;
import android.os.Looper;

import kotlin.Lazy;

public final class DrawablePainterSupport {
    public static final Lazy sharedLazy = new LazyValue(() -> new Handler(Looper.getMainLooper()));

    private DrawablePainterSupport() {
    }
}
