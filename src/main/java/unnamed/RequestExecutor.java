/*
 * Runs request tasks on an executor and returns a future that each task completes through a shared
 * completer. Each task also receives this object, and with it the tag and timeout.
 */
package unnamed;

import androidx.concurrent.futures.ResolvableFuture;

import java.util.concurrent.ExecutorService;

public final class RequestExecutor {
    public final ExecutorService executor;
    public final String tag;
    public final long timeoutMillis;

    public RequestExecutor(ExecutorService executor, String tag, long timeoutMillis) {
        this.executor = executor;
        this.tag = tag;
        this.timeoutMillis = timeoutMillis;
    }

    public final CompleterFuture submit(String endpoint, boolean isMultipart, byte[] nonce, String clientId) {
        FutureCompleter resolver = new FutureCompleter();
        resolver.cancellationFuture = ResolvableFuture.create();
        CompleterFuture future = new CompleterFuture(resolver);
        resolver.future = future;
        resolver.tag = ElementChecks.class;
        try {
            RequestTask task = new RequestTask(this, endpoint, resolver, isMultipart, clientId, nonce);
            executor.execute(task);
            resolver.tag = "";
        } catch (Exception e) {
            future.delegate.setException(e);
        }
        return future;
    }
}
