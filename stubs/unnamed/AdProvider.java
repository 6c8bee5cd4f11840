// Stand-in for a piece of the Google Mobile Ads SDK internals: provides ad loaders.
package unnamed;

public class AdProvider {
}
