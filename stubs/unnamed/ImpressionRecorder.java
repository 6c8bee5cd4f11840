// Stand-in for a piece of the Google Mobile Ads SDK internals: records ad impressions.
package unnamed;

public class ImpressionRecorder {
    public int count;

    public void record() {
        count++;
    }
}
