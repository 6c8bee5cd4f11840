// Stand-in for a piece of the Google Mobile Ads SDK internals: the ad unit an ad component loads for.
package unnamed;

public final class AdUnitConfig {
    public final String adUnitId;

    public AdUnitConfig(String adUnitId) {
        this.adUnitId = adUnitId;
    }
}
