// Stand-in for a piece of the Google Mobile Ads SDK internals: a response stream with the request it answers.
package unnamed;

import java.io.InputStream;

public final class ResponseStream {
    public final InputStream stream;
    public final ServerRequest request;

    public ResponseStream(InputStream stream, ServerRequest request) {
        this.stream = stream;
        this.request = request;
    }
}
