// Stand-in for a piece of the Google Mobile Ads SDK internals: provides bidding signals.
package unnamed;

public class BidsProvider {
}
