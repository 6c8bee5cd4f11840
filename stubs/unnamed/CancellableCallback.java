// Stand-in for the library callback NoOpCallback implements: completion and cancel.
package unnamed;

public interface CancellableCallback {
    void onComplete();

    void cancel();
}
