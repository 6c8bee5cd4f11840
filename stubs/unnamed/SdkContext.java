// Stand-in for Google Mobile Ads' SDK context: its error reporter logs what it is given.
package unnamed;

import android.util.Log;

public final class SdkContext {
    public static final SdkContext instance = new SdkContext();

    public final ErrorReporter errorReporter = new ErrorReporter();
    public final Settings settings = new Settings();

    public static final class ErrorReporter {
        public void report(String where, Throwable error) {
            Log.w("Ads", where, error);
        }
    }

    public static final class Settings {
        /** Whether the SDK settings are enabled for the context; none are set here. */
        public boolean isEnabled(android.content.Context context) {
            return false;
        }
    }
}
