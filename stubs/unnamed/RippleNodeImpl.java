// Stand-in for the ripple node Material's createRippleModifierNode builds: source, bounds, radius, colour and alpha.
package unnamed;

import androidx.compose.foundation.interaction.InteractionSource;

/**
 * Holds the five values a ripple node is built from; it draws nothing and never changes them.
 */
public final class RippleNodeImpl {
    public final InteractionSource interactionSource;
    public final boolean bounded;
    public final float radius;
    public final TwoWayConverterImpl color;
    public final ScrollAction rippleAlpha;

    public RippleNodeImpl(InteractionSource interactionSource, boolean bounded, float radius, TwoWayConverterImpl color,
            ScrollAction rippleAlpha) {
        this.interactionSource = interactionSource;
        this.bounded = bounded;
        this.radius = radius;
        this.color = color;
        this.rippleAlpha = rippleAlpha;
    }
}
