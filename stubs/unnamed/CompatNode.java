// Stand-in for Compose UI's BackwardsCompatNode: the node that wraps a plain Modifier.Element.
package unnamed;

import androidx.compose.ui.Modifier;

import java.util.HashSet;

public final class CompatNode extends ModifierNode {
    public Modifier.Element element;
    public HashSet<Object> readValues;
    private boolean initialized;

    /**
     * This stub only sets a flag, while Compose's BackwardsCompatNode also hooks the wrapped
     * element up to the node's drawing, layout and modifier locals.
     */
    public void initialize(boolean duringAttach) {
        initialized = true;
    }

    public void uninitialize() {
        initialized = false;
        if (readValues != null) {
            readValues.clear();
        }
    }

    @Override
    public void onAttach() {
        initialize(true);
    }

    @Override
    public void onDetach() {
        uninitialize();
    }

    @Override
    public String toString() {
        return String.valueOf(element);
    }
}
