// Stand-in for a piece of the Google Mobile Ads SDK internals: a pending ad request.
package unnamed;

public class RequestHandle {
}
