// Stand-in for a piece of the Google Mobile Ads SDK internals: the configuration of a loaded ad (unit, overlay and size).
package unnamed;

public class AdConfig {
    public String adUnitId;
    public boolean customCloseAllowed;
    public int orientation;
    public String baseUrl;
    public AdDimensions adSize = new AdDimensions();
    public String identifier;

    public boolean hasIdentifier() {
        return identifier != null;
    }

    /** The ad's size as the overlay receives it. */
    public static final class AdDimensions {
        public String width;
        public String height;
    }
}
