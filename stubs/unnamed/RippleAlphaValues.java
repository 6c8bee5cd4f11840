// Stand-in for Material3's RippleDefaults.RippleAlpha: the state-layer opacities of a ripple.
package unnamed;

import androidx.compose.material.ripple.RippleAlpha;

public final class RippleAlphaValues {
    /** Dragged 0.16, focused 0.1, hovered 0.08, pressed 0.1. */
    public static final RippleAlpha defaultAlpha = new RippleAlpha(0.16f, 0.1f, 0.08f, 0.1f);

    private RippleAlphaValues() {
    }
}
