/*
 * Supplies a Compose outline that is always a generic outline over the stored path. It ignores
 * size, layout direction and density, so the path must already fit the shape.
 */
package unnamed;

import androidx.compose.ui.graphics.Outline;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

public final class OutlineFactory implements OutlineShape {
    public final Path borderCache;

    public OutlineFactory(Path path) {
        this.borderCache = path;
    }

    @Override
    public final Outline createOutline_Pq9zytI(long j, LayoutDirection layoutDir, Density density) {
        return new Outline.Generic(this.borderCache);
    }
}
