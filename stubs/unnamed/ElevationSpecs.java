// Stand-in for Material3's internal ElevationDefaults: the elevation animation specs.
package unnamed;

import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.animation.core.CubicBezierEasing;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.animation.core.TweenSpec;
import androidx.compose.ui.unit.Dp;

public final class ElevationSpecs {
    public static final AnimationSpec<Dp> incoming = new TweenSpec<>(120, 0, EasingKt.getFastOutSlowInEasing());
    public static final AnimationSpec<Dp> outgoing = new TweenSpec<>(150, 0, new CubicBezierEasing(0.4f, 0f, 0.6f, 1f));
    public static final AnimationSpec<Dp> hoverOutgoing = new TweenSpec<>(120, 0, new CubicBezierEasing(0.4f, 0f, 0.6f, 1f));

    private ElevationSpecs() {
    }
}
