// Stand-in for Compose UI's LayoutNode: a node of the layout tree with its modifier node chain.
package unnamed;

public class LayoutTreeNode {
    public final DeviceManager nodeChain;
    private LayoutTreeNode parentNode;

    public LayoutTreeNode() {
        this.nodeChain = new DeviceManager(this);
    }

    public LayoutTreeNode getParentNode() {
        return parentNode;
    }

    public void setParentNode(LayoutTreeNode parentNode) {
        this.parentNode = parentNode;
    }
}
