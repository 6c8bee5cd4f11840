// Stand-in for Coil's bitmap helpers: the bitmap configs it knows.
package unnamed;

import android.graphics.Bitmap;

public final class ConfigUtils {
    public static final Bitmap.Config[] configs = {Bitmap.Config.ARGB_8888, Bitmap.Config.RGBA_F16, Bitmap.Config.HARDWARE};

    private ConfigUtils() {
    }
}
