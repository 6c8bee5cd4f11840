// Stand-in for a piece of the Google Mobile Ads SDK internals: the result of a transform applied to another result.
package unnamed;

public class TransformedResult<V> extends PendingResult<V> {
    public TransformedResult() {
        super(() -> null);
    }
}
