// Stand-in for a piece of the Google Mobile Ads SDK internals: builds the request configuration of an ad load.
package unnamed;

import android.os.Bundle;

public class RequestConfigBuilder {
    public AdRequestParcel request;
    public Bundle extras;
    public int requestCount;

    public RequestConfig build() {
        RequestConfig config = new RequestConfig();
        config.request = request;
        return config;
    }
}
