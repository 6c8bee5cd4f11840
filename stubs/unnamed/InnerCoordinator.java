// Stand-in for Compose UI's InnerNodeCoordinator: the innermost coordinator of a layout node, holding the chain's tail.
package unnamed;

public final class InnerCoordinator extends Coordinator {
    public final TailNode tail = new TailNode();

    public InnerCoordinator(LayoutTreeNode layoutNode) {
        super(layoutNode);
        tail.updateCoordinator$ui(this);
    }
}
