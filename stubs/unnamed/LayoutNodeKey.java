// Stand-in for Compose's LayoutNode, as a key: its semantics id.
package unnamed;

public final class LayoutNodeKey {
    public final int id;

    public LayoutNodeKey(int id) {
        this.id = id;
    }

    // Members the positioned-callback dispatch reads (Compose's LayoutNode).
    public int depth;
    public final LayoutPass layoutPass = new LayoutPass();
    public boolean isPending;
    public boolean needsTraversal;
    public DeviceManager owner;
    public final NodeList children = new NodeList(new LayoutNodeKey[16]);
    public boolean invalidated;
    public boolean placed;
    public boolean attachedToRoot;

    public boolean isInvalidated() {
        return invalidated;
    }

    public boolean isPlaced() {
        return placed;
    }

    public boolean isAttachedToRoot() {
        return attachedToRoot;
    }

    public NodeList getChildren() {
        return children;
    }

    /**
     * Reads attachedToRoot and ignores owner, unlike Compose's LayoutNode, where attached means
     * owner is set.
     */
    public boolean isAttached() {
        return attachedToRoot;
    }
}
