package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Placement lambda that places the child in a width by height box, using the style's alignment.
 */
public final class LayoutInvoker extends LambdaBase implements Function1 {
    public final MeasuredChild measureScope;
    public final ChildMeasurable density;
    public final LayoutScope layoutDirectionSource;
    public final int width;
    public final int height;
    public final BoxPolicy style;

    public LayoutInvoker(MeasuredChild measureScope, ChildMeasurable density, LayoutScope layoutDirectionSource, int width, int height, BoxPolicy style) {
        super(1);
        this.measureScope = measureScope;
        this.density = density;
        this.layoutDirectionSource = layoutDirectionSource;
        this.width = width;
        this.height = height;
        this.style = style;
    }

    @Override
    public final Object invoke(Object placeable) {
        PlacementScope placeable2 = (PlacementScope) placeable;
        // The layout direction is read each time the lambda is invoked, not when it is built, so
        // the direction current at placement is used.
        Direction layoutDirection = layoutDirectionSource.getLayoutDirection();
        AlignmentRule alignment = this.style.alignment;
        BoxLayouts.placeInBox(placeable2, this.measureScope, this.density, layoutDirection, this.width, this.height, alignment);
        return Unit.INSTANCE;
    }
}
