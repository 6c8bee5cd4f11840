// Stand-in for a piece of the Google Mobile Ads SDK internals: turns one result into the next, asynchronously.
package unnamed;

public interface AsyncTransform {
    PendingResult apply(Object input) throws Exception;
}
