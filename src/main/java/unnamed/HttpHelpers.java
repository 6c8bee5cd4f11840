/*
 * Static helpers for HttpURLConnection; the private constructor keeps the class from being
 * instantiated.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;

public final class HttpHelpers {
    private HttpHelpers() {
    }

    /** The response body as text: the error body for an error status, "" when there is none. */
    public static String readResponse(HttpURLConnection connection) throws IOException {
        // Statuses of 400 and above carry their body on the error stream; a 404 page, for example,
        // is read from getErrorStream.
        InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
        if (in == null) {
            return "";
        }
        // try-with-resources closes the stream even when a read throws.
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = stream.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            // Bytes are decoded as UTF-8, whatever charset the response declares.
            return out.toString(StandardCharsets.UTF_8.name());
        }
    }
}
