// Stand-in for a piece of the Google Mobile Ads SDK internals: the cache of a loaded ad's assets.
package unnamed;

public class AdCache {
}
