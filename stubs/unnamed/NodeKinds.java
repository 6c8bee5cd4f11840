// Stand-in for Compose UI's NodeKind helpers: kind sets of nodes and elements, and their invalidation.
package unnamed;

import androidx.compose.ui.Modifier;

public final class NodeKinds {
    /** Bit of any node. */
    public static final int ANY = 1;
    /** Bit of a measuring node, which gets its own coordinator. */
    public static final int LAYOUT = 2;

    public static final KindSetCache kindSetCache = new KindSetCache();

    private NodeKinds() {
    }

    public static int calculateNodeKindSet(ModifierNode node) {
        return kindSetCache.kindSets.computeIfAbsent(node.getClass(),
                type -> ANY | (node instanceof MeasureNode ? LAYOUT : 0));
    }

    public static int calculateElementKindSet(Modifier.Element element) {
        return ANY | (element instanceof MeasureNode ? LAYOUT : 0);
    }

    /** phase -1 is a removal, 0 an insertion, 1 an update; nothing is drawn here to invalidate. */
    public static void invalidateNode(ModifierNode node, int phase, int reason) {
        Coordinator coordinator = node.getCoordinator$ui();
        if (coordinator != null && coordinator.layer instanceof RenderLayer) {
            ((RenderLayer) coordinator.layer).invalidate();
        }
    }

    public static void autoInvalidateInsertedNode(ModifierNode node) {
        if (!node.isAttached()) {
            Preconditions2.fail("autoInvalidateInsertedNode called on unattached node");
        }
        invalidateNode(node, 0, 1);
    }

    public static void autoInvalidateUpdatedNode(ModifierNode node) {
        if (!node.isAttached()) {
            Preconditions2.fail("autoInvalidateUpdatedNode called on unattached node");
        }
        invalidateNode(node, 1, 1);
    }
}
