// Stand-in for a piece of the Google Mobile Ads SDK internals: settings an ad overlay reads (test ad, system alert window, scale).
package unnamed;

public class AdSettings {
    public boolean enabled;
    public float scale;
    public boolean googleAdsTest;

    /** Whether the ad is a Google test ad; fallback when unknown. */
    public synchronized boolean check(boolean fallback) {
        return googleAdsTest || fallback;
    }
}
