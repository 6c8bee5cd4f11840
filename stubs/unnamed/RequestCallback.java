// Stand-in for Jetty's HttpExchange: the callbacks of one exchange and its completion flags.
package unnamed;

import java.io.IOException;

/**
 * Holds one exchange's three completion flags, but every callback here has an empty body, so no
 * call sets a flag.
 */
public class RequestCallback {
    public boolean _onRequestCompleteDone;
    public boolean _onResponseCompleteDone;
    public boolean _onDone;

    public void onRequestCommitted() throws IOException {
    }

    public void onRequestComplete() throws IOException {
    }

    public void onResponseStatus(ResponseStatus version, int status, ResponseStatus reason) {
    }

    public void onResponseHeader(ResponseStatus name, ResponseStatus value) {
    }

    public void onResponseHeaderComplete() throws IOException {
    }

    public void onResponseContent(ResponseStatus content) {
    }

    public void onResponseComplete() throws IOException {
    }

    public void onConnectionFailed(Exception exception) {
    }

    public void onException(Throwable throwable) {
    }

    public void onExpire() {
    }

    public void finish() {
    }

    public void disassociate() {
    }
}
