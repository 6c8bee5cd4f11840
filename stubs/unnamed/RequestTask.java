// Stand-in for the task a library request executor runs: no such service is reachable here, so it fails its future.
package unnamed;

public final class RequestTask implements Runnable {
    public final RequestExecutor executor;
    public final String endpoint;
    public final FutureCompleter completer;
    public final boolean isMultipart;
    public final String clientId;
    public final byte[] nonce;

    public RequestTask(RequestExecutor executor, String endpoint, FutureCompleter completer, boolean isMultipart,
            String clientId, byte[] nonce) {
        this.executor = executor;
        this.endpoint = endpoint;
        this.completer = completer;
        this.isMultipart = isMultipart;
        this.clientId = clientId;
        this.nonce = nonce;
    }

    @Override
    public void run() {
        completer.future.delegate.setException(new UnsupportedOperationException("request service unavailable: " + endpoint));
    }
}
