// Stand-in for CallbackToFutureAdapter.Completer as R8 let outside code fill it: its future, cancel future and tag.
package unnamed;

import androidx.concurrent.futures.ResolvableFuture;

public final class FutureCompleter {
    public CompleterFuture future;
    public ResolvableFuture cancellationFuture;
    public Object tag;
}
