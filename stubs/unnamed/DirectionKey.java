// Stand-in for Compose's semantics sort comparators: nodes by bounds for each layout direction, rows by top.
package unnamed;

import androidx.compose.ui.geometry.Rect;

import java.util.Comparator;

public final class DirectionKey implements Comparator<Object> {
    /** Left to right: left, then top, then bottom, then right. */
    public static final DirectionKey ltrOrder = new DirectionKey(0);
    /** Right to left: right (larger first), then top, then bottom, then left (larger first). */
    public static final DirectionKey rtlOrder = new DirectionKey(1);
    /** Rows, as pairs of bounds and nodes: top, then bottom. */
    public static final DirectionKey rowOrder = new DirectionKey(2);

    public final int kind;

    private DirectionKey(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        if (kind == 2) {
            Rect a = (Rect) ((TypedPair) first).first;
            Rect b = (Rect) ((TypedPair) second).first;
            int result = Float.compare(a.getTop(), b.getTop());
            return result != 0 ? result : Float.compare(a.getBottom(), b.getBottom());
        }
        Rect a = ((w44) first).h();
        Rect b = ((w44) second).h();
        boolean rtl = kind == 1;
        int result = rtl ? Float.compare(b.getRight(), a.getRight()) : Float.compare(a.getLeft(), b.getLeft());
        if (result == 0) result = Float.compare(a.getTop(), b.getTop());
        if (result == 0) result = Float.compare(a.getBottom(), b.getBottom());
        return result != 0 ? result : rtl ? Float.compare(b.getLeft(), a.getLeft()) : Float.compare(a.getRight(), b.getRight());
    }
}
