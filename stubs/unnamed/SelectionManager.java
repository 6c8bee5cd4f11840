// Stand-in for Compose's TextFieldSelectionManager: the field state and value the floating text toolbar reads.
package unnamed;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.text.AnnotatedString;

import java.util.Collections;

public class SelectionManager {
    public FieldState state;
    public Object clipboard;
    public final OffsetMapping offsetMapping = new OffsetMapping();
    public Object textToolbar;
    public boolean enabled = true;
    public boolean editable = true;
    public Value current = new Value(0L, new AnnotatedString("", Collections.emptyList(), Collections.emptyList()));

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isEditable() {
        return editable;
    }

    public Value value() {
        return current;
    }

    /** Packed position of the start or end selection handle in the field's coordinates. */
    public long handlePosition(boolean start) {
        // Fixed at 0 in this stub, while Compose's manager derives the handle's position from the
        // text layout and the selection.
        return 0L;
    }

    public static class Value {
        /** Start offset in the high 32 bits, end offset in the low 32. */
        public final long selection;
        public final AnnotatedString annotated;

        public Value(long selection, AnnotatedString annotated) {
            this.selection = selection;
            this.annotated = annotated;
        }
    }

    public static class OffsetMapping {
        public int toTransformed(int offset) {
            return offset;
        }
    }

    public interface Coordinates {
        long localToRoot(long position);
    }

    public interface TextLayout {
        Rect boundingBox(int offset);
    }

    public static class LayoutHolder {
        public TextLayout value;
    }

    public static class Density {
        public float scale = 1.0f;

        public float scale() {
            return scale;
        }
    }

    public static class TextDelegate {
        public final Density density = new Density();
    }

    public static class FieldState {
        public final MutableValue hasFocus = new MutableValue(Boolean.FALSE);
        public boolean isLayoutStale;
        public final TextDelegate textDelegate = new TextDelegate();
        public Coordinates coordinates;
        public LayoutHolder layout;

        public Coordinates layoutCoordinates() {
            return coordinates;
        }

        public LayoutHolder layoutResult() {
            return layout;
        }
    }
}
