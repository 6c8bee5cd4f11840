package unnamed;

/**
 * Disposing removes every still-pending post of callback from the host's handler.
 */
public final class HandlerCallbackDisposable implements Disposable {

    public final ScheduledTask callback;
    public final HandlerHost host;

    public HandlerCallbackDisposable(HandlerHost host, ScheduledTask callback) {
        this.host = host;
        this.callback = callback;
    }

    @Override
    public final void dispose() {
        this.host.handler.removeCallbacks(this.callback);
    }
}
