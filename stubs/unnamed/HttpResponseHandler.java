// Stand-in for a piece of Firebase Analytics' internals: the callback of a network request.
package unnamed;

public interface HttpResponseHandler {
    void onResponse(int code, Throwable error, byte[] body);
}
