// Stand-in for Compose's LayoutNode.ZComparator: stand-in layout nodes carry no z order, so all compare equal.
package unnamed;

import java.util.Comparator;

public final class SortKey {
    public static final Comparator<Object> COMPARATOR = (first, second) -> 0;

    private SortKey() {
    }
}
