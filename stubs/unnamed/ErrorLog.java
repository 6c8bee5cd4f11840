// Stand-in for isoparser's logger: reports a message as an error.
package unnamed;

import android.util.Log;

public final class ErrorLog {
    private ErrorLog() {
    }

    public static void report(String message) {
        Log.e("isoparser", message);
    }
}
