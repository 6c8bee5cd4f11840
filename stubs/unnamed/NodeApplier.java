// Stand-in for Compose runtime's Applier: moves up one node.
package unnamed;

public interface NodeApplier {
    void up();
}
