// Stand-in for Compose's depth comparator of layout nodes: shallower first.
package unnamed;

import java.util.Comparator;

public final class NodeComparator implements Comparator {
    public static final NodeComparator INSTANCE = new NodeComparator();

    @Override
    public int compare(Object first, Object second) {
        LayoutNodeKey a = (LayoutNodeKey) first;
        LayoutNodeKey b = (LayoutNodeKey) second;
        int depthDiff = Integer.compare(a.depth, b.depth);
        return depthDiff != 0 ? depthDiff : Integer.compare(a.hashCode(), b.hashCode());
    }
}
