// Stand-in for a piece of the Google Mobile Ads SDK's internals: a future's result callback.
package unnamed;

public interface ResultHandler {
    void handleResult(Object result);

    void handleError(Throwable error);
}
