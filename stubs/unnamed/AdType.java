// Stand-in for a piece of the Google Mobile Ads SDK internals: the format of an ad to load.
package unnamed;

public class AdType {
}
