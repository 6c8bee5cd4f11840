// Stand-in for Compose's lambda giving the bounds a bring-into-view request wants visible.
package unnamed;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.layout.LayoutCoordinates;

import kotlin.jvm.functions.Function0;

public final class TargetBoundsLambda implements Function0<Rect> {
    private final ScrollIntoViewNode node;
    private final LayoutCoordinates coordinates;
    private final BoundsProvider provider;

    public TargetBoundsLambda(ScrollIntoViewNode node, LayoutCoordinates coordinates, BoundsProvider provider) {
        this.node = node;
        this.coordinates = coordinates;
        this.provider = provider;
    }

    @Override
    public Rect invoke() {
        return provider != null ? provider.bounds() : null;
    }
}
