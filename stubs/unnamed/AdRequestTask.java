// Stand-in for a piece of the ads SDK's internal dependency graph: the deferred request task.
package unnamed;

public class AdRequestTask {
    /** The parts, in constructor order. */
    public final Object[] parts;

    public AdRequestTask(SharedDispatcher p0, RequestBuilder p1, CachedProvider p2, int p3) {
        this.parts = new Object[]{p0, p1, p2, p3};
    }
}
