// Stand-in for a piece of the Google Mobile Ads SDK internals: the component that provides the overlay's client.
package unnamed;

import javax.inject.Provider;

public class ClearcutUploader {
    public final Provider overlayClientProvider;

    public ClearcutUploader(Provider overlayClientProvider) {
        this.overlayClientProvider = overlayClientProvider;
    }
}
