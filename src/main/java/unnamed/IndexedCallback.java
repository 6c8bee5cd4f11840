package unnamed;

/** Logs the answer to a request whose result needs no action; kind tells which request. */
public final class IndexedCallback implements HttpRequestTask.Callback {
    public final int kind;

    public IndexedCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onResponse(int code, String body) {
        AppLogger.log("RokuRenderer", "request " + kind + " answered " + code);
    }
}
