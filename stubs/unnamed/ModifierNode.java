// Stand-in for Compose UI's Modifier.Node: one node of a layout node's modifier chain.
package unnamed;

public abstract class ModifierNode {
    private ModifierNode parent;
    private ModifierNode child;
    private int kindSet;
    private int aggregateChildKindSet;
    private boolean attached;
    private boolean insertedNodeAwaitingAttachForInvalidation;
    private boolean updatedNodeAwaitingAttachForInvalidation;
    private Coordinator coordinator;

    public boolean isAttached() {
        return attached;
    }

    public ModifierNode getParent$ui() {
        return parent;
    }

    public void setParent$ui(ModifierNode parent) {
        this.parent = parent;
    }

    public ModifierNode getChild$ui() {
        return child;
    }

    public void setChild$ui(ModifierNode child) {
        this.child = child;
    }

    public int getKindSet$ui() {
        return kindSet;
    }

    public void setKindSet$ui(int kindSet) {
        this.kindSet = kindSet;
    }

    public int getAggregateChildKindSet$ui() {
        return aggregateChildKindSet;
    }

    public void setAggregateChildKindSet$ui(int aggregateChildKindSet) {
        this.aggregateChildKindSet = aggregateChildKindSet;
    }

    public boolean getInsertedNodeAwaitingAttachForInvalidation$ui() {
        return insertedNodeAwaitingAttachForInvalidation;
    }

    public void setInsertedNodeAwaitingAttachForInvalidation$ui(boolean value) {
        this.insertedNodeAwaitingAttachForInvalidation = value;
    }

    public boolean getUpdatedNodeAwaitingAttachForInvalidation$ui() {
        return updatedNodeAwaitingAttachForInvalidation;
    }

    public void setUpdatedNodeAwaitingAttachForInvalidation$ui(boolean value) {
        this.updatedNodeAwaitingAttachForInvalidation = value;
    }

    public Coordinator getCoordinator$ui() {
        return coordinator;
    }

    public void updateCoordinator$ui(Coordinator coordinator) {
        this.coordinator = coordinator;
    }

    /**
     * Only a repeat attach fails here, unlike Compose's Modifier.Node, whose markAsAttached also
     * fails when the node has no coordinator yet.
     */
    public void markAsAttached$ui() {
        if (attached) {
            Preconditions2.fail("node attached multiple times");
        }
        attached = true;
    }

    public void runAttachLifecycle$ui() {
        if (!attached) {
            Preconditions2.fail("Must run markAsAttached() prior to runAttachLifecycle");
        }
        onAttach();
    }

    public void runDetachLifecycle$ui() {
        if (!attached) {
            Preconditions2.fail("Cannot detach a node that is not attached");
        }
        onDetach();
    }

    public void markAsDetached$ui() {
        if (!attached) {
            Preconditions2.fail("Cannot detach a node that is not attached");
        }
        attached = false;
    }

    public void onAttach() {
    }

    public void onDetach() {
    }
}
