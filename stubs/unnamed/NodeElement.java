// Stand-in for Compose UI's ModifierNodeElement: an element that creates and updates its own node.
package unnamed;

public abstract class NodeElement extends ModifierElement {
    public abstract ModifierNode create();

    public abstract void update(ModifierNode node);
}
