// Stand-in for Compose's delegating modifier node: the first of its delegates.
package unnamed;

public abstract class ChildContainer extends ModifierNode {
    public ModifierNode delegate;
}
