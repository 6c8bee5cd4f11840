// Stand-in for a piece of the Google Mobile Ads SDK's internals: the request a RequestFactory2 builds from a RequestConfig.
package unnamed;

public class Request {
    public final RequestConfig config;

    public Request(RequestConfig config) {
        this.config = config;
    }
}
