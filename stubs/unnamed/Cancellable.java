// Stand-in for a piece of the Google Mobile Ads SDK's internals: cancellation callback.
package unnamed;

public interface Cancellable {
    void cancel(CancelToken token);
}
