// Stand-in for a piece of the Google Mobile Ads SDK internals: the ad request sent to the ads service.
package unnamed;

public class AdRequestParcel {
    public String appIdOverride;
    public Object preloadedAd;
    public boolean requestFlag;
    public String requestAgent;
    public int requestOrigin;
}
