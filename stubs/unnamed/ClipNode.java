// Stand-in for the Compose node that clips its content to a shape: holds the shape and clip flag its element sets.
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

public final class ClipNode extends Modifier.Node {
    public Shape shape;
    public boolean clip;
}
