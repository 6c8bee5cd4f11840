// Stand-in for a piece of the Google Mobile Ads SDK internals: why an ad failed to load.
package unnamed;

public class LoadFailure {
}
