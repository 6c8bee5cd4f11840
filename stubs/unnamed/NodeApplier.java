package unnamed;

// Stand-in for Compose runtime's Applier: moves up one node.
public interface NodeApplier {
    void up();
}
