// Stand-in for a piece of the Google Mobile Ads SDK internals: the request configuration an ad loader is built from.
package unnamed;

public class AdRequestConfig {
    public Object base;
}
