// Stand-in for a piece of the Google Mobile Ads SDK internals: one ad load, with its format.
package unnamed;

public class LoadTask {
    public Object adType;
}
