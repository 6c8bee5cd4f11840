// Stand-in for CallbackToFutureAdapter's SafeFuture: the future a completer settles, through its delegate.
package unnamed;

import androidx.concurrent.futures.ResolvableFuture;

public final class CompleterFuture {
    public final FutureCompleter completer;
    public final ResolvableFuture delegate = ResolvableFuture.create();

    public CompleterFuture(FutureCompleter completer) {
        this.completer = completer;
    }
}
