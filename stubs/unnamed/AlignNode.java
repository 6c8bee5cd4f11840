// Stand-in for Compose foundation's internal horizontal-align node: holds the alignment its element sets.
package unnamed;

import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.Modifier;

public final class AlignNode extends Modifier.Node {
    public BiasAlignment.Horizontal alignment;
}
