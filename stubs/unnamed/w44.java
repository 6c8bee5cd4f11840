// Stand-in for Compose's SemanticsNode under its R8 name, as its traversal sort reads it.
package unnamed;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.unit.LayoutDirection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class w44 {
    /** The node's own (unmerged) semantics configuration. */
    public final Config d = new Config();
    /** The node's layout node, as far as its layout direction goes. */
    public final LayoutOwner c = new LayoutOwner();
    /** The node id. */
    public int f;
    public Rect bounds = Rect.Companion.getZero();
    public final List<w44> children = new ArrayList<>();

    /** Bounds of the node in its window. */
    public Rect h() {
        return bounds;
    }

    /** The node's children; the flags pick which (the stand-in keeps one list). */
    public static List<w44> j(int flags, w44 node) {
        return node.children;
    }

    public static final class Config {
        public final Props a = new Props();
    }

    public static final class Props {
        private final HashMap<Object, Object> values = new HashMap<>();

        public Object g(Object key) {
            return values.get(key);
        }
    }

    public static final class LayoutOwner {
        public LayoutDirection T = LayoutDirection.Ltr;
    }
}
