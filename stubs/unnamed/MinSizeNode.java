// Stand-in for Compose foundation's internal unspecified-constraints node: the default minimum size in dp.
package unnamed;

import androidx.compose.ui.Modifier;

public final class MinSizeNode extends Modifier.Node {
    public float minWidth;
    public float minHeight;
}
