// Stand-in for a piece of the Google Mobile Ads SDK's internals: hands out a request configuration.
package unnamed;

public interface RequestSource {
    RequestConfig getRequest();
}
