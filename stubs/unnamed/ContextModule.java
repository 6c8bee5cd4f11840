// Stand-in for a piece of the Google Mobile Ads SDK internals: provides the context and request configuration of an ad load.
package unnamed;

import android.content.Context;

public class ContextModule {
    public Context context;
    public RequestConfig config;

    public ContextModule() {
    }

    public ContextModule(ContextModule other) {
        this.context = other.context;
        this.config = other.config;
    }
}
