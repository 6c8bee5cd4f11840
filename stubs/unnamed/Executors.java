// Stand-in for a library's shared executors: one background thread.
package unnamed;

import java.util.concurrent.Executor;

public final class Executors {
    private static Executor background;

    private Executors() {
    }

    public static synchronized Executor backgroundExecutor() {
        if (background == null) {
            background = java.util.concurrent.Executors.newSingleThreadExecutor();
        }
        return background;
    }

    /** Logs the message at debug level (the libraries' log helper). */
    public static void log(String message) {
        android.util.Log.d("Executors", message);
    }
}
