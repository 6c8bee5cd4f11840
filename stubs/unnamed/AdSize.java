// Stand-in for a piece of the Google Mobile Ads SDK internals: the size of an ad slot.
package unnamed;

public class AdSize {
    public int width;
    public int height;
}
