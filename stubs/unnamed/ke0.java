// Stand-in for the ComposeUiNode companion under its R8 name, which R8 left a null check on.
package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

public final class ke0 {
    public static final ComposeUiNode.Companion d = ComposeUiNode.Companion;

    private ke0() {
    }
}
