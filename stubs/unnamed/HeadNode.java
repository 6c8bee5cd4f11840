// Stand-in for Compose UI's sentinel node at the head of a modifier node chain.
package unnamed;

public final class HeadNode extends ModifierNode {
    @Override
    public String toString() {
        return "<Head>";
    }
}
