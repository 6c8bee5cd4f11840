// Stand-in for an R8-merged comparator lambda: kind 2 orders by a SortOrder.
package unnamed;

import java.util.Comparator;

public final class ComparatorAdapter implements Comparator<Object> {
    public final Object order;
    public final int kind;

    public ComparatorAdapter(Object order, int kind) {
        this.order = order;
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        return ((SortOrder) order).compare(first, second);
    }
}
