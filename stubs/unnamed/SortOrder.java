// Stand-in for Compose's traversal-index order of semantics nodes: stand-in nodes carry no index, so all tie.
package unnamed;

public final class SortOrder {
    public static final SortOrder defaultOrder = new SortOrder();

    public int compare(Object first, Object second) {
        return 0;
    }
}
