// Stand-in for a piece of the Google Mobile Ads SDK internals: the identifier of a loaded ad.
package unnamed;

public class AdIdentifier {
}
