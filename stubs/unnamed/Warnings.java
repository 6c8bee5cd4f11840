// Stand-in for a piece of WhisperLink's mDNS discovery: its warning log.
package unnamed;

import android.util.Log;

public final class Warnings {
    private Warnings() {
    }

    public static void warn(String message) {
        Log.w("WhisperLink", message);
    }
}
