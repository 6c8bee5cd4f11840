// Stand-in for a piece of the Google Mobile Ads SDK internals: an ad that can show its full-screen overlay.
package unnamed;

import android.content.Context;

public interface OverlayCallback {
    AdConfig getConfig();

    void launchOverlay(boolean isCloseable, Context context, OverlayListener listener);
}
