/*
 * A one-argument Kotlin lambda that runs during placement. Its constructor captures a Placeable, a
 * Measurable, a MeasureScope, the box size and a BoxPolicy. On each call it passes these to
 * BoxLayouts.placeInBox together with the current layout direction and the policy's alignment.
 */
package unnamed;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.unit.LayoutDirection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LayoutInvoker extends Lambda implements Function1 {
    public final Placeable measureScope;
    public final Measurable density;
    public final MeasureScope layoutDirectionSource;
    public final int width;
    public final int height;
    public final BoxPolicy style;

    public LayoutInvoker(Placeable measureScope, Measurable density, MeasureScope layoutDirectionSource, int width, int height, BoxPolicy style) {
        super(1);
        this.measureScope = measureScope;
        this.density = density;
        this.layoutDirectionSource = layoutDirectionSource;
        this.width = width;
        this.height = height;
        this.style = style;
    }

    /**
     * The argument must be a Placeable.PlacementScope, or the cast fails. Layout direction and
     * alignment are read at each call rather than at construction, so later changes to either are
     * picked up. Returns Unit.
     */
    @Override
    public final Object invoke(Object placeable) {
        Placeable.PlacementScope placeable2 = (Placeable.PlacementScope) placeable;
        LayoutDirection layoutDirection = layoutDirectionSource.getLayoutDirection();
        Alignment alignment = this.style.alignment;
        BoxLayouts.placeInBox(placeable2, this.measureScope, this.density, layoutDirection, this.width, this.height, alignment);
        return Unit.INSTANCE;
    }
}
