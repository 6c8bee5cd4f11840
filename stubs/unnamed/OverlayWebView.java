// Stand-in for the Google Mobile Ads SDK's ad web view as its overlay uses it.
package unnamed;

public class OverlayWebView {
    private boolean active;
    private String requestId;

    public void setActive(boolean active) {
        this.active = active;
    }

    public String getRequestId() {
        return requestId;
    }
}
