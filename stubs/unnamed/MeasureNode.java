// Stand-in for Compose UI's LayoutModifierNode: a node that measures its content.
package unnamed;

public interface MeasureNode {
}
