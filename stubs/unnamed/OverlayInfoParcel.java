// Stand-in for the AdOverlayInfoParcel constructor of newer ads SDKs (its 12-argument form is absent from the served play-services-ads 19.0.1).
package unnamed;

/**
 * Only keeps its twelve arguments in fields; unlike the SDK's AdOverlayInfoParcel, it is not a
 * Parcelable and cannot be parcelled.
 */
public final class OverlayInfoParcel {
    public final OverlayClient client;
    public final OverlayWebView webView;
    public final int orientation;
    public final AdCache cache;
    public final String baseUrl;
    public final OverlayConfig config;
    public final String height;
    public final String width;
    public final String templateId;
    public final OverlayListener listener;
    public final AdIdentifier identifier;
    public final String requestId;

    public OverlayInfoParcel(OverlayClient client, OverlayWebView webView, int orientation, AdCache cache, String baseUrl,
            OverlayConfig config, String height, String width, String templateId, OverlayListener listener,
            AdIdentifier identifier, String requestId) {
        this.client = client;
        this.webView = webView;
        this.orientation = orientation;
        this.cache = cache;
        this.baseUrl = baseUrl;
        this.config = config;
        this.height = height;
        this.width = width;
        this.templateId = templateId;
        this.listener = listener;
        this.identifier = identifier;
        this.requestId = requestId;
    }
}
