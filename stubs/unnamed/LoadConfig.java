// Stand-in for a piece of the Google Mobile Ads SDK internals: the configuration of one ad load call.
package unnamed;

public class LoadConfig {
}
