// Stand-in for Compose runtime's error logging.
package unnamed;

import android.util.Log;

public final class ComposeLog {
    private ComposeLog() {
    }

    public static void error(String message) {
        Log.e("ComposeRuntime", message);
    }
}
