// Stand-in for a piece of the Google Mobile Ads SDK's internals: an options parcel.
package unnamed;

public class AdOptions {
    public final Object options;
    public boolean enabled;

    public AdOptions(Object options) {
        this.options = options;
    }
}
