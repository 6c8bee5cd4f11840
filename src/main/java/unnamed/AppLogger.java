/*
 * Static helpers that write to logcat: log and info at info level, debug and a at debug level.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

/** The app's logger: every line goes to logcat under its tag. */
public final class AppLogger {
    public static AppLogger instance;

    public final Context context;

    public AppLogger(Context context) {
        this.context = context;
    }

    public static void log(String tag, String message) {
        // String.valueOf turns a null message into the text "null".
        Log.i(tag, String.valueOf(message));
    }

    public static void debug(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void info(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void a(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }
}
