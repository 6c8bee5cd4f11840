// Stand-in for the measurement SDK's logger: its warning channel writes to logcat.
package unnamed;

import android.util.Log;

public class MeasurementLog {
    public final Channel warning = new Channel();

    public static final class Channel {
        public void report(Object value, String message) {
            Log.w("FA", message + ": " + value);
        }
    }
}
