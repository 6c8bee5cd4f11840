// Stand-in for Compose's DepthSortedSet: layout nodes ordered by depth.
package unnamed;

import java.util.TreeSet;

public final class NodeSet {
    /**
     * Stored only; Compose's DepthSortedSet would then also check node depths.
     */
    public final Object extraAssertions;
    public final TreeSet<LayoutNodeKey> set = new TreeSet<>((a, b) -> a.depth != b.depth ? Integer.compare(a.depth, b.depth) : Integer.compare(a.id, b.id));

    public NodeSet(Object extraAssertions) {
        this.extraAssertions = extraAssertions;
    }

    public void add(LayoutNodeKey node) {
        set.add(node);
    }

    public boolean remove(LayoutNodeKey node) {
        return set.remove(node);
    }

    @Override
    public String toString() {
        return set.toString();
    }
}
