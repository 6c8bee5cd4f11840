// Stand-in for Compose's semantics sort comparators: nodes by bounds for each layout direction, rows by top.
package unnamed;

import androidx.compose.ui.geometry.Rect;

import java.util.Comparator;

public final class DirectionKey {
    /** Left to right: left, then top, then bottom, then right. */
    public static final Comparator<Object> ltrOrder = (first, second) -> {
        Rect a = ((w44) first).h();
        Rect b = ((w44) second).h();
        int result = Float.compare(a.getLeft(), b.getLeft());
        if (result == 0) result = Float.compare(a.getTop(), b.getTop());
        if (result == 0) result = Float.compare(a.getBottom(), b.getBottom());
        return result != 0 ? result : Float.compare(a.getRight(), b.getRight());
    };
    /** Right to left: right (larger first), then top, then bottom, then left (larger first). */
    public static final Comparator<Object> rtlOrder = (first, second) -> {
        Rect a = ((w44) first).h();
        Rect b = ((w44) second).h();
        int result = Float.compare(b.getRight(), a.getRight());
        if (result == 0) result = Float.compare(a.getTop(), b.getTop());
        if (result == 0) result = Float.compare(a.getBottom(), b.getBottom());
        return result != 0 ? result : Float.compare(b.getLeft(), a.getLeft());
    };
    /** Rows, as pairs of bounds and nodes: top, then bottom. */
    public static final Comparator<Object> rowOrder = (first, second) -> {
        Rect a = (Rect) ((TypedPair) first).first;
        Rect b = (Rect) ((TypedPair) second).first;
        int result = Float.compare(a.getTop(), b.getTop());
        return result != 0 ? result : Float.compare(a.getBottom(), b.getBottom());
    };

    private DirectionKey() {
    }
}
