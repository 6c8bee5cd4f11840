// Stand-in for a piece of the Google Mobile Ads SDK's internals: its logger.
package unnamed;

import android.util.Log;

public final class AdLog {
    private static final String TAG = "Ads";

    private AdLog() {
    }

    public static void log(String message) {
        Log.d(TAG, message);
    }

    public static void logInfo(String message) {
        Log.i(TAG, message);
    }

    public static void logError(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }

    public static void logMessage(String message) {
        Log.w(TAG, message);
    }

    public static void logException(String message, Throwable error) {
        Log.w(TAG, message, error);
    }

    public static void logError(String message) {
        Log.e(TAG, message);
    }
}
