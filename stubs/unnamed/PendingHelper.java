// Stand-in for a piece of the Google Mobile Ads SDK's internals: a helper stopped once a result arrives.
package unnamed;

public interface PendingHelper {
    void stop();
}
