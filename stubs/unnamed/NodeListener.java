// Stand-in for a bundled library's node registration callback: told when a node is registered and unregistered.
package unnamed;

public interface NodeListener {
    void register(ListenedNode node);

    void unregister(ListenedNode node);
}
