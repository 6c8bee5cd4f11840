// Stand-in for a piece of the Google Mobile Ads SDK internals: a loader that requests ads from the ads service.
package unnamed;

public interface AdLoaderClient {
    void loadAd(AdRequestParcel adRequest);

    void initialize();

    void release();
}
