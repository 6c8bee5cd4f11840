// Stand-in for Compose's MeasureScope over the Java-legal density: layout direction and the layout result factory.
package unnamed;

import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.unit.LayoutDirection;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public interface LayoutMeasureScope extends UnitDensity {
    LayoutDirection getLayoutDirection();

    MeasureResult layout(int width, int height, Map alignmentLines, Function1 placementBlock, Function1 rulers);
}
