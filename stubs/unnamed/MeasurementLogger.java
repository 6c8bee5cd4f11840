// Stand-in for a piece of Firebase Analytics' internals: its logger with one channel per level.
package unnamed;

import android.util.Log;

public class MeasurementLogger {
    public final Channel verbose = new Channel(Log.VERBOSE);
    public final Channel warn = new Channel(Log.WARN);
    public final Channel error = new Channel(Log.ERROR);

    public static final class Channel {
        private static final String TAG = "FA";
        private final int priority;

        Channel(int priority) {
            this.priority = priority;
        }

        public void log(String message) {
            Log.println(priority, TAG, message);
        }

        public void logValue(Object value, String message) {
            Log.println(priority, TAG, message + ": " + value);
        }

        public void logValues(Object value, String message, Object value2) {
            Log.println(priority, TAG, message + ": " + value + ", " + value2);
        }

        public void logDetails(String message, Object value, Object value2, Object value3) {
            Log.println(priority, TAG, message + ": " + value + ", " + value2 + ", " + value3);
        }
    }
}
