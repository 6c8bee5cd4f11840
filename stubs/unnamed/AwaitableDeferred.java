// Stand-in for a kotlinx Deferred as compiled code awaits it: await takes the caller's continuation.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.Deferred;

public final class AwaitableDeferred {
    public final Deferred<Object> deferred;

    public AwaitableDeferred(Deferred<Object> deferred) {
        this.deferred = deferred;
    }

    public boolean complete(Object value) {
        return ((CompletableDeferred<Object>) deferred).complete(value);
    }

    @SuppressWarnings("unchecked")
    public Object await(Object continuation) {
        return deferred.await((Continuation<Object>) continuation);
    }
}
