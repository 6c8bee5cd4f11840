// Stand-in for Compose's bring-into-view bounds lambda.
package unnamed;

import androidx.compose.ui.geometry.Rect;

public interface BoundsProvider {
    Rect bounds();
}
