// Stand-in for Compose's internal LayoutNode, as far as a modifier node asks it to measure again.
package unnamed;

public interface LayoutNodeRef {
    void invalidateMeasurement();
}
