// Stand-in for NanoHTTPD's Response: status, headers and a body streamed from an InputStream.
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import fi.iki.elonen.NanoHTTPD;

public final class StreamResponse implements Closeable {
    /** NanoHTTPD's Response.Status counted from 1: 2 is 200 OK. */
    public final int status;
    public final String mimeType;
    public final InputStream data;
    /** The body's length; below 0 the body is sent chunked. */
    public final long totalBytes;
    public final Map<String, String> headers = new LinkedHashMap<>();

    public StreamResponse(int status, String mimeType, InputStream data, long totalBytes) {
        this.status = status;
        this.mimeType = mimeType;
        this.data = data;
        this.totalBytes = totalBytes;
    }

    public static int statusOf(NanoHTTPD.Response.Status status) {
        return status.ordinal() + 1;
    }

    public String getHeader(String name) {
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            if (entry.getKey().equalsIgnoreCase(name)) {
                return entry.getValue();
            }
        }
        return null;
    }

    /**
     * Writes the response; the body only when withBody. Returns whether the whole body was sent,
     * so the connection can take another request.
     */
    public boolean send(OutputStream out, boolean withBody) throws IOException {
        NanoHTTPD.Response.Status code = NanoHTTPD.Response.Status.values()[status - 1];
        SimpleDateFormat format = new SimpleDateFormat("E, d MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        StringBuilder head = new StringBuilder();
        head.append("HTTP/1.1 ").append(code.getDescription()).append("\r\n");
        if (mimeType != null) {
            head.append("Content-Type: ").append(mimeType).append("\r\n");
        }
        if (getHeader("Date") == null) {
            head.append("Date: ").append(format.format(new Date())).append("\r\n");
        }
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            head.append(entry.getKey()).append(": ").append(entry.getValue()).append("\r\n");
        }
        boolean chunked = totalBytes < 0;
        if (chunked) {
            head.append("Transfer-Encoding: chunked\r\n");
        } else {
            head.append("Content-Length: ").append(totalBytes).append("\r\n");
        }
        head.append("\r\n");
        out.write(head.toString().getBytes(StandardCharsets.US_ASCII));
        out.flush();
        if (!withBody || data == null) {
            return true;
        }
        byte[] buffer = new byte[16 * 1024];
        long pending = totalBytes;
        while (chunked || pending > 0) {
            int want = chunked ? buffer.length : (int) Math.min(buffer.length, pending);
            int read = data.read(buffer, 0, want);
            if (read <= 0) {
                break;
            }
            if (chunked) {
                out.write(String.format("%x\r\n", read).getBytes(StandardCharsets.US_ASCII));
                out.write(buffer, 0, read);
                out.write("\r\n".getBytes(StandardCharsets.US_ASCII));
            } else {
                out.write(buffer, 0, read);
                pending -= read;
            }
            out.flush();
        }
        if (chunked) {
            out.write("0\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            out.flush();
            return true;
        }
        return pending == 0;
    }

    @Override
    public void close() throws IOException {
        if (data != null) {
            data.close();
        }
    }
}
