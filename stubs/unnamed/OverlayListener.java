// Stand-in for a piece of the Google Mobile Ads SDK internals: told when an ad overlay is shown.
package unnamed;

public interface OverlayListener {
    void onShow();
}
