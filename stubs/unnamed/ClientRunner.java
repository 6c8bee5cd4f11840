// Stand-in for NanoHTTPD's DefaultAsyncRunner and ClientHandler: one thread per connection, which
package unnamed;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import fi.iki.elonen.NanoHTTPD;

// parses each request and sends MirrorWebServer's response.
public final class ClientRunner {
    public final int kind;
    private final List<Socket> sockets = new ArrayList<>();

    public ClientRunner(int kind) {
        this.kind = kind;
    }

    public void exec(MirrorWebServer server, Socket socket) {
        synchronized (sockets) {
            sockets.add(socket);
        }
        Thread thread = new Thread(() -> handle(server, socket), "NanoHttpd Request Processor");
        thread.setDaemon(true);
        thread.start();
    }

    public void closeAll() {
        synchronized (sockets) {
            for (Socket socket : new ArrayList<>(sockets)) {
                MirrorWebServer.closeQuietly(socket);
            }
            sockets.clear();
        }
    }

    private void handle(MirrorWebServer server, Socket socket) {
        try {
            InputStream in = new BufferedInputStream(socket.getInputStream());
            OutputStream out = socket.getOutputStream();
            while (!socket.isClosed()) {
                String requestLine = readLine(in);
                if (requestLine == null) {
                    break;
                }
                if (requestLine.isEmpty()) {
                    continue;
                }
                String[] parts = requestLine.split(" ");
                Map<String, String> headers = new HashMap<>();
                String line;
                while ((line = readLine(in)) != null && !line.isEmpty()) {
                    int colon = line.indexOf(':');
                    if (colon > 0) {
                        headers.put(line.substring(0, colon).trim().toLowerCase(), line.substring(colon + 1).trim());
                    }
                }
                if (parts.length < 2) {
                    MirrorWebServer.newTextResponse(StreamResponse.statusOf(NanoHTTPD.Response.Status.BAD_REQUEST), "Bad request").send(out, true);
                    break;
                }
                String uri = parts[1];
                int query = uri.indexOf('?');
                if (query >= 0) {
                    uri = uri.substring(0, query);
                }
                uri = MirrorWebServer.decodeUrl(uri);
                int method = HttpMethods.ordinalOf(parts[0]);
                StreamResponse response;
                try {
                    response = server.handleMirrorRequest(new HttpSession(uri, method, headers));
                    if (response == null) {
                        response = MirrorWebServer.newTextResponse(StreamResponse.statusOf(NanoHTTPD.Response.Status.NOT_FOUND), "Not Found");
                    }
                } catch (RuntimeException e) {
                    response = MirrorWebServer.newTextResponse(StreamResponse.statusOf(NanoHTTPD.Response.Status.INTERNAL_ERROR), "Internal error");
                }
                boolean complete = response.send(out, method != HttpMethods.ordinalOf("HEAD"));
                // The mirror stream is shared, so only text bodies are closed.
                if (MirrorWebServer.isTextResponse(response)) {
                    response.close();
                }
                if (!complete || "close".equalsIgnoreCase(headers.get("connection"))) {
                    break;
                }
            }
        } catch (IOException e) {
            MirrorWebServer.LOGGER.log(java.util.logging.Level.FINE, "Client connection ended", e);
        } finally {
            MirrorWebServer.closeQuietly(socket);
            synchronized (sockets) {
                sockets.remove(socket);
            }
        }
    }

    /** One CRLF- or LF-ended line; null at the end of the stream. */
    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int b;
        while ((b = in.read()) != -1) {
            if (b == '\n') {
                break;
            }
            if (b != '\r') {
                line.write(b);
            }
        }
        if (b == -1 && line.size() == 0) {
            return null;
        }
        return new String(line.toByteArray(), StandardCharsets.ISO_8859_1);
    }
}
