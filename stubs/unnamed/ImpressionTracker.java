// Stand-in for a piece of the Google Mobile Ads SDK internals: records that an ad was seen.
package unnamed;

public class ImpressionTracker {
    public int impressions;

    public void recordImpression() {
        impressions++;
    }
}
