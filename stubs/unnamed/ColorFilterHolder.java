// Stand-in for Compose's ColorFilter as an Android painter applies it: the platform filter it wraps.
package unnamed;

import android.graphics.BlendModeColorFilter;

public final class ColorFilterHolder {
    public final BlendModeColorFilter nativeFilter;

    public ColorFilterHolder(BlendModeColorFilter nativeFilter) {
        this.nativeFilter = nativeFilter;
    }
}
