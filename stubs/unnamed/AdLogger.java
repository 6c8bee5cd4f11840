// Stand-in for the ads SDK's logger: writes to logcat.
package unnamed;

import android.util.Log;

public final class AdLogger {
    private AdLogger() {
    }

    public static void warn(String message) {
        Log.w("Ads", message);
    }

    public static void error(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
