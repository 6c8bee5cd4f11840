/*
 * Wraps a Runnable posted to a host's handler as a coroutine DisposableHandle, so disposing it
 * removes any pending posts of that callback from the handler's queue.
 */
package unnamed;

import kotlinx.coroutines.DisposableHandle;

public final class HandlerCallbackDisposable implements DisposableHandle {

    public final Runnable callback;
    public final HandlerHost host;

    public HandlerCallbackDisposable(HandlerHost host, Runnable callback) {
        this.host = host;
        this.callback = callback;
    }

    @Override
    public final void dispose() {
        this.host.handler.removeCallbacks(this.callback);
    }
}
