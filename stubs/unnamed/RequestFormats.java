// Stand-in for a piece of the Google Mobile Ads SDK internals: the ad formats a request asks for.
package unnamed;

public final class RequestFormats {
    private RequestFormats() {
    }

    public static Object of(RequestConfig config) {
        return config;
    }
}
