// Stand-in for a piece of the Google Mobile Ads SDK internals: the client an ad overlay reports to.
package unnamed;

public class OverlayClient {
}
