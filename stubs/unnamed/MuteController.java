// Stand-in for a piece of the Google Mobile Ads SDK internals: whether ads start muted.
package unnamed;

public class MuteController {
    public boolean enabled;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
