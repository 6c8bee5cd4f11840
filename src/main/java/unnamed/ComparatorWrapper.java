/*
 * Comparator whose mode picks one of three strategies: a plain comparator with a SortKey tiebreak,
 * another ComparatorWrapper with an index tiebreak, or a Scorer ordering by score.
 */
package unnamed;

import java.util.Comparator;
import java.util.HashMap;

import kotlin.comparisons.ComparisonsKt;

public final class ComparatorWrapper implements Comparator {
    public final int mode;
    public final Object delegate;

    @Override
    public final int compare(Object o1, Object o2) {
        int o1First;
        switch (mode) {
            case 0:
                o1First = ((Comparator) delegate).compare(o1, o2);
                if (o1First == 0) {
                    // Ties under the delegate fall back to comparing the items' key fields, so
                    // both arguments must be SortableItem.
                    o1First = SortKey.COMPARATOR.compare(((SortableItem) o1).key, ((SortableItem) o2).key);
                }
                break;
            case 1:
                o1First = ((ComparatorWrapper) delegate).compare(o1, o2);
                if (o1First == 0) {
                    o1First = ComparisonsKt.compareValues(Integer.valueOf(((SortableItem) o1).index), Integer.valueOf(((SortableItem) o2).index));
                }
                break;
            default:
                HashMap entries = Registry.entries;
                // higher score sorts first
                int v1 = ((Scorer) delegate).score(o2);
                // Example: score(o1)=5 and score(o2)=3 give 3-5=-2, so o1 comes first.
                o1First = v1 - ((Scorer) delegate).score(o1);
                break;
        }
        return o1First;
    }

    public ComparatorWrapper(Object delegate, int mode) {
        this.mode = mode;
        this.delegate = delegate;
    }

    /**
     * Defaults to mode 0, so the delegate is used as a Comparator.
     */
    public ComparatorWrapper(Comparator delegate) {
        this.mode = 0;
        this.delegate = delegate;
    }
}
