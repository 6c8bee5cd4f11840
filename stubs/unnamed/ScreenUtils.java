// Stand-in for the Google Mobile Ads SDK's screen helper: whether the screen is on.
package unnamed;

import android.content.Context;
import android.os.PowerManager;

public final class ScreenUtils {
    public static boolean isScreenActive(Context context) {
        PowerManager power = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        return power != null && power.isInteractive();
    }
}
