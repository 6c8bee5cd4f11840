package unnamed;

import android.content.SharedPreferences;

/**
 * The app's default shared preferences, assigned in FentaLinApplication.onCreate.
 */
public final class AppPreferences {
    public static SharedPreferences preferences;

    /**
     * The first-launch time in milliseconds, or 0 while none is stored.
     */
    public static long getInstallTime() {
        SharedPreferences prefs = preferences;
        if (prefs == null) {
            return 0L;
        }
        return prefs.getLong("INSTALL_TIME", 0L);
    }
}
