// Stand-in for a piece of the Google Mobile Ads SDK internals: the configuration of an ad loader.
package unnamed;

public class LoaderConfig {
}
