// Stand-in for Compose foundation's internal placeInBox: places a child at its alignment in a width by height box.
package unnamed;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.unit.LayoutDirection;

public final class BoxLayouts {
    private BoxLayouts() {
    }

    /** Bias alignments are placed as Compose places them; any other alignment puts the child top-start. */
    public static void placeInBox(Placeable.PlacementScope scope, Placeable placeable, Measurable measurable,
            LayoutDirection layoutDirection, int width, int height, Alignment alignment) {
        int x = 0;
        int y = 0;
        if (alignment instanceof BiasAlignment) {
            BiasAlignment bias = (BiasAlignment) alignment;
            float horizontalBias = layoutDirection == LayoutDirection.Ltr ? bias.getHorizontalBias() : -bias.getHorizontalBias();
            x = Math.round((width - placeable.getWidth()) / 2f * (1 + horizontalBias));
            y = Math.round((height - placeable.getHeight()) / 2f * (1 + bias.getVerticalBias()));
        }
        scope.place(placeable, x, y, 0f);
    }
}
