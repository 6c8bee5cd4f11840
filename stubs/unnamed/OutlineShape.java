// Stand-in for Compose's Shape as Java sees it: createOutline under a Java-legal name (the real one has a '-').
package unnamed;

import androidx.compose.ui.graphics.Outline;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

public interface OutlineShape {
    Outline createOutline_Pq9zytI(long size, LayoutDirection layoutDirection, Density density);
}
