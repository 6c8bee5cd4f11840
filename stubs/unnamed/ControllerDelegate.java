// Stand-in for a piece of the Google Mobile Ads SDK's internals: the delegate told when a controller is ready.
package unnamed;

public interface ControllerDelegate {
    void onReady();
}
