// Stand-in for Compose UI's LayoutModifierNodeCoordinator: the coordinator of one measuring node.
package unnamed;

public final class MeasureCoordinator extends Coordinator {
    public MeasureNode measureNode;

    public MeasureCoordinator(LayoutTreeNode layoutNode, MeasureNode measureNode) {
        super(layoutNode);
        this.measureNode = measureNode;
    }

    public void setMeasureNode(MeasureNode measureNode) {
        this.measureNode = measureNode;
    }
}
