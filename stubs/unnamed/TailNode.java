// Stand-in for Compose UI's TailModifierNode: the node at the end of every chain, owned by the inner coordinator.
package unnamed;

public final class TailNode extends ModifierNode {
    @Override
    public String toString() {
        return "<tail>";
    }
}
