// Stand-in for a piece of the Google Mobile Ads SDK internals: the bridge between an app-open ad and the ads runtime.
package unnamed;

public class AdBridge {
}
