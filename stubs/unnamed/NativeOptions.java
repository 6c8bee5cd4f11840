// Stand-in for a piece of the Google Mobile Ads SDK internals: the options of native ads.
package unnamed;

public class NativeOptions {
}
