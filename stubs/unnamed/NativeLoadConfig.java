// Stand-in for a piece of the Google Mobile Ads SDK internals: the load configuration of native ads.
package unnamed;

public class NativeLoadConfig extends LoadConfig {
    public int requestCount;
}
