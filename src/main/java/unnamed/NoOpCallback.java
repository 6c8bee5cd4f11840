/*
 * Shared CancellableCallback, NO_OP, whose onComplete and cancel do nothing.
 */
package unnamed;

public final class NoOpCallback implements CancellableCallback {
    public static final NoOpCallback NO_OP = new NoOpCallback();

    @Override
    public final void onComplete() {
    }

    @Override
    public final void cancel() {
    }
}
