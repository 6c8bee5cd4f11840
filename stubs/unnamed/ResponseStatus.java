// Stand-in for Jetty's Buffer: bytes of an HTTP status line, header or body.
package unnamed;

import java.nio.charset.StandardCharsets;

public class ResponseStatus {
    public final byte[] bytes;

    public ResponseStatus(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public String toString() {
        return new String(bytes, StandardCharsets.ISO_8859_1);
    }
}
