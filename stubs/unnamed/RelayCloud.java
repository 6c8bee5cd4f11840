// Stand-in for the Google Mobile Ads SDK's overlay launcher: starts AdActivity for an overlay; without the ads runtime it only logs.
package unnamed;

import android.content.Context;
import android.util.Log;

public final class RelayCloud {
    private RelayCloud() {
    }

    public static void show(Context context, OverlayInfoParcel info, boolean allowNewTask, EventReporter reporter) {
        Log.w("Ads", "Ad overlay not shown: no ads runtime");
    }
}
