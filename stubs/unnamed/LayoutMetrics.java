// Stand-in for a Compose state factory and a buffer supplier (merged): each builds or rewinds the value it holds.
package unnamed;

public interface LayoutMetrics {
    Object snapshotTheme();

    Object rewind();
}
