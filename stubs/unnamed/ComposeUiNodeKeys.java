// Stand-in for ComposeUiNode's companion functions, wrapping the real ones.
package unnamed;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

public final class ComposeUiNodeKeys {
    public static final ComposeUiNodeFactory CONSTRUCTOR = () -> ComposeUiNode.Companion.getConstructor().invoke();
    public static final ComposeSetter SET_PROVIDERS = (node, value) ->
            ComposeUiNode.Companion.getSetMeasurePolicy().invoke((ComposeUiNode) node, (MeasurePolicy) value);
    public static final ComposeSetter SET_LOCAL_MAP = (node, value) ->
            ComposeUiNode.Companion.getSetResolvedCompositionLocals().invoke((ComposeUiNode) node, (CompositionLocalMap) value);
    public static final ComposeSetter SET_COMPOSITE_KEY_HASH = (node, value) ->
            ComposeUiNode.Companion.getSetCompositeKeyHash().invoke((ComposeUiNode) node, (Integer) value);
    public static final ComposeSetter SET_MODIFIER = (node, value) ->
            ComposeUiNode.Companion.getSetModifier().invoke((ComposeUiNode) node, (Modifier) value);

    private ComposeUiNodeKeys() {
    }
}
