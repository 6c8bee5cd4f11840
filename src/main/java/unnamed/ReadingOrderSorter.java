/*
 * collectRecursive and sortByDirection call each other. Collecting walks the node tree and
 * flattens plain subtrees into one list. Each traversal group's subtree is instead sorted
 * separately through sortByDirection, and the result is stored in a memo under the group's f
 * value. sortByDirection then orders its collected nodes and splices each memoized list back in,
 * after the group node or in its place.
 */
package unnamed;

import androidx.collection.IntObjectMap;
import androidx.collection.IntObjectMapKt;
import androidx.collection.MutableIntObjectMap;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.unit.LayoutDirection;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * Orders nodes for traversal: nodes are grouped into rows of vertically overlapping
 * bounds, each row is sorted by layout direction, and traversal groups are expanded
 * in place with their own sorted children.
 */
public abstract class ReadingOrderSorter {
    /**
     * Index 0 holds the right-to-left order and index 1 the left-to-right one; sortByDirection
     * picks between them with isRtl.
     */
    public static final Comparator[] comparators = new Comparator[2];
    public static final SortOrder defaultComparator;

    static {
        int i;
        for (i = 0; i < 2; i++) {
            DirectionKey s;
            if (i == 0) {
                s = DirectionKey.rtlOrder;
            } else {
                s = DirectionKey.ltrOrder;
            }
            comparators[i] = new ComparatorWrapper(new ComparatorWrapper(s), 1);
        }
        defaultComparator = SortOrder.defaultOrder;
    }

    @SuppressWarnings("unchecked")
    public static final void collectRecursive(
            w44 layoutNode,
            ArrayList<w44> nodes,
            Function1 selector,
            Function1 traversableFilter,
            MutableIntObjectMap memo) {
        Object localValue = layoutNode.d.a.g(SemanticsProperties.INSTANCE.getIsTraversalGroup());

        // A node without the traversal-group property counts as not a group.
        if (localValue == null) {
            localValue = false;
        }

        boolean isGroup = (boolean) localValue;

        // A node is collected when it is a group or passes traversableFilter, and selector also
        // accepts it; its children are visited either way.
        if ((isGroup || (boolean) traversableFilter.invoke(layoutNode)) && (boolean) selector.invoke(layoutNode)) {
            nodes.add(layoutNode);
        }

        if (isGroup) {
            final List<w44> sortedZSortedChildren = w44.j(7, layoutNode);

            // A group's children are not added to nodes; their sorted list goes into memo, and the
            // calling sortByDirection splices it in later.
            memo.put(layoutNode.f, sortByDirection(layoutNode, selector, traversableFilter, sortedZSortedChildren));
        } else {
            final List<w44> zSortedChildren = w44.j(7, layoutNode);

            for (int i = 0, size = zSortedChildren.size(); i < size; i++) {
                w44 child = zSortedChildren.get(i);

                collectRecursive(child, nodes, selector, traversableFilter, memo);
            }
        }
    }

    @SuppressWarnings("unchecked")
    public static final ArrayList sortByDirection(w44 layoutNode, Function1 selector, Function1 traversableFilter, List zSortedChildren) {
        IntObjectMap shared = IntObjectMapKt.emptyIntObjectMap();
        // Each call gets its own memo, so a group nested inside another group is expanded by that
        // group's own call, not here.
        MutableIntObjectMap memo = new MutableIntObjectMap();

        ArrayList collector = new ArrayList();

        for (int i = 0, size = zSortedChildren.size(); i < size; i++) {
            w44 child = (w44) zSortedChildren.get(i);

            collectRecursive(child, collector, selector, traversableFilter, memo);
        }

        boolean isRtl = layoutNode.c.T == LayoutDirection.Rtl;

        ArrayList groupByRow = new ArrayList(collector.size() / 2);

        for (int i = 0, end = collector.size() - 1; i <= end; i++) {
            w44 layoutToPlace = (w44) collector.get(i);

            Rect bounds = layoutToPlace.h();

            float top = bounds.getTop();
            float bottom = bounds.getBottom();

            // A node with zero or negative height never joins a row and always starts its own.
            boolean hasHeight = top < bottom;

            // FIND A MATCH OR PRODUCE A NEW ROW
            boolean foundMatch = false;

            if (i != 0) {
                for (int j = 0, j_end = groupByRow.size() - 1; j <= j_end; j++) {
                    TypedPair current = (TypedPair) groupByRow.get(j);

                    Rect currentBounds = (Rect) current.first;

                    float y0 = currentBounds.getTop();
                    float y1 = currentBounds.getBottom();

                    boolean currentHasHeight = y0 < y1;

                    if (!hasHeight || !currentHasHeight) {
                        continue;
                    }

                    // INSERT A MERGED BOUNDS IN THE LIST
                    if (Math.max(top, y0) < Math.min(bottom, y1)) {
                        Rect mergedBounds = new Rect(
                                Math.max(currentBounds.getLeft(), 0.0F),
                                Math.max(currentBounds.getTop(), top),
                                Math.min(currentBounds.getRight(), Float.POSITIVE_INFINITY),
                                Math.min(currentBounds.getBottom(), bottom)
                        );

                        groupByRow.set(
                                j,
                                new TypedPair(
                                        mergedBounds,
                                        ((TypedPair) groupByRow.get(j)).second
                                )
                        );

                        ((List) ((TypedPair) groupByRow.get(j)).second).add(layoutToPlace);

                        foundMatch = true;
                        break;
                    }
                }
            }

            // NEW ROW
            if (!foundMatch) {
                Rect bounds1 = layoutToPlace.h();

                groupByRow.add(
                        new TypedPair(
                                // bounds
                                bounds1,
                                // nodes of the row
                                CollectionsKt.mutableListOf(new w44[] { layoutToPlace })
                        )
                );
            }
        }

        // Rows are ordered with rowOrder, then each row's nodes with the direction comparator, and
        // the rows are concatenated in that order.
        CollectionsKt.sortWith(groupByRow, DirectionKey.rowOrder);
        ArrayList sortedByLayoutDirection = new ArrayList();
        Comparator comparator = comparators[isRtl ? 0 : 1];

        for (int i = 0, j_end = groupByRow.size(); i < j_end; i++) {
            TypedPair pair = (TypedPair) groupByRow.get(i);

            CollectionsKt.sortWith(
                    (List) pair.second,
                    comparator
            );

            sortedByLayoutDirection.addAll((Collection) pair.second);
        }

        // Kotlin's sortWith is stable, so nodes that defaultComparator ranks equal keep the row
        // order built above.
        CollectionsKt.sortWith(
                sortedByLayoutDirection,
                new ComparatorAdapter(defaultComparator, 2)
        );

        // expand traversal groups in place with their sorted children
        int i = 0;
        while (i <= sortedByLayoutDirection.size() - 1) {
            List memoized = (List) memo.get(
                    ((w44) sortedByLayoutDirection.get(i)).f
            );

            if (memoized != null) {
                // A group that passes traversableFilter stays, with its children following it; one
                // that fails is replaced by them. For example, with [A, G, B] and G's memo [x, y],
                // a passing G gives [A, G, x, y, B] and a failing G gives [A, x, y, B].
                boolean shouldNotRemove = (boolean) traversableFilter.invoke(sortedByLayoutDirection.get(i));

                if (!shouldNotRemove) {
                    sortedByLayoutDirection.remove(i);
                } else {
                    i += 1;
                }

                sortedByLayoutDirection.addAll(i, (Collection) memoized);

                // The index skips the inserted children, because their own call has already
                // expanded them and they must not be looked up again.
                i = i + memoized.size();
                continue;
            }
            i++;
        }

        return sortedByLayoutDirection;
    }
}
