// Stand-in for Compose's semantics owner scope of a node.
package unnamed;

public final class NodeOwner {
    public boolean active;
}
