// Stand-in for Compose UI's ModifierNodeElement: an element that creates and updates its own node.
package unnamed;

import androidx.compose.ui.Modifier;

public abstract class NodeElement implements Modifier.Element {
    public abstract ModifierNode create();

    public abstract void update(ModifierNode node);
}
