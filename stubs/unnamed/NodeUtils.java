// Stand-in for Compose UI's node helpers: the measuring node a node stands for, if any.
package unnamed;

public final class NodeUtils {
    private NodeUtils() {
    }

    public static MeasureNode asMeasureNode(ModifierNode node) {
        return node instanceof MeasureNode ? (MeasureNode) node : null;
    }

    /** The coordinator of the node, as required for the given node kind. */
    public static Object mask(Object node, int kind) {
        return ((ModifierNode) node).getCoordinator$ui();
    }

    /** Removes and returns the last node of the list, or null for an empty or missing list. */
    public static ModifierNode pop(NodeList list) {
        if (list == null || list.size == 0) {
            return null;
        }
        ModifierNode last = (ModifierNode) list.content[--list.size];
        list.content[list.size] = null;
        return last;
    }
}
