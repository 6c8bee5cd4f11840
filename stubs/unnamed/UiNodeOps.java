// Stand-in for ComposeUiNode's companion functions under their R8 names, wrapping the real ones.
package unnamed;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

public final class UiNodeOps {
    public static final NodeConstructor constructor = () -> ComposeUiNode.Companion.getConstructor().invoke();
    public static final NodeUpdater setMeasurePolicy = (node, value) ->
            ComposeUiNode.Companion.getSetMeasurePolicy().invoke((ComposeUiNode) node, (MeasurePolicy) value);
    public static final NodeUpdater setLocalMap = (node, value) ->
            ComposeUiNode.Companion.getSetResolvedCompositionLocals().invoke((ComposeUiNode) node, (CompositionLocalMap) value);
    public static final NodeUpdater setKeyHash = (node, value) ->
            ComposeUiNode.Companion.getSetCompositeKeyHash().invoke((ComposeUiNode) node, (Integer) value);
    public static final NodeUpdater setModifier = (node, value) ->
            ComposeUiNode.Companion.getSetModifier().invoke((ComposeUiNode) node, (Modifier) value);

    private UiNodeOps() {
    }
}
