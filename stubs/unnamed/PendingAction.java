// Stand-in for the ads SDK's pending action run on the main thread once its command finished.
package unnamed;

public interface PendingAction {
    void perform();
}
