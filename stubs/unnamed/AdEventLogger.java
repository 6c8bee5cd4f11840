// Stand-in for a piece of the Google Mobile Ads SDK internals: its analytics event logger.
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class AdEventLogger {
    public static void logEvent(Context context, String appId, Bundle params, EventLogCallback callback) {
        Log.d("Ads", "event for " + appId + ": " + params);
    }
}
