// Stand-in for Compose's global-position-aware modifier node.
package unnamed;

public interface InvalidatingNode {
    void invalidate(Object coordinates);
}
