// Stand-in for the Material color library's ColorUtils, taking float components.
package unnamed;

public final class ColorUtils {
    private ColorUtils() {
    }

    public static int argbFromXyz(float x, float y, float z) {
        return com.google.android.material.color.utilities.ColorUtils.argbFromXyz(x, y, z);
    }
}
