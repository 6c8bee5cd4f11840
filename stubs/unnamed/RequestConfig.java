// Stand-in for a piece of the Google Mobile Ads SDK's internals: a request configuration.
package unnamed;

public class RequestConfig {
    public String slotId;
    public AdRequestParcel request;
    public String adUnitId;
    public AdSize adSize;
    public NativeOptions nativeOptions;
}
