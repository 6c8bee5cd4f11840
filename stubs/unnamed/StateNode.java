// Stand-in for Compose's layout node as hit testing reaches it: its node chain and owner scope.
package unnamed;

public final class StateNode {
    public DeviceManager deviceManager;
    public NodeOwner owner;

    public NodeOwner owner() {
        return owner;
    }
}
