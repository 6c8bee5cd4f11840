// Stand-in for a piece of the Google Mobile Ads SDK internals: checks of the app the ads SDK runs in.
package unnamed;

import android.content.Context;

public class DeviceChecks {
    /** The app ID must be in the manifest unless the SDK runs in a test harness. */
    public static boolean requiresAppId(Context context) {
        return true;
    }
}
