// Stand-in for a piece of the Google Mobile Ads SDK internals: the outcome of one ad load attempt.
package unnamed;

public class LoadOutcome {
    public AdComponent component;
    public LoadedAd result;
    public Object error;
}
