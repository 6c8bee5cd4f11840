// Stand-in for a Google SDK's releasable logger.
package unnamed;

public interface Releasable {
    void release();
}
