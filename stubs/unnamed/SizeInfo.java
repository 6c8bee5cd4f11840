// Stand-in for a piece of the Google Mobile Ads SDK's internals: an ad size.
package unnamed;

public class SizeInfo {
}
