// Stand-in for Compose's requireLayoutNode: the layout node a modifier node sits in.
package unnamed;

import androidx.compose.ui.Modifier;

public final class NodeTrees {
    private NodeTrees() {
    }

    /** Stand-in nodes sit in no real layout node, so measuring again is a no-op here. */
    public static LayoutNodeRef requireLayoutNode(Modifier.Node node) {
        return () -> {
        };
    }
}
