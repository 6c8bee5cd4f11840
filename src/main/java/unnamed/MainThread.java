/*
 * Holds a Handler bound to the main looper for posting work there. assertMainThread calls
 * Assertions.failState when the current looper is not the main one.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public abstract class MainThread {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final ThreadHelper threadHelper = new ThreadHelper();

    public static void assertMainThread() {
        if (!(Looper.myLooper() == Looper.getMainLooper())) {
            Assertions.failState("Method must be call on main thread.");
        }

    }
}
