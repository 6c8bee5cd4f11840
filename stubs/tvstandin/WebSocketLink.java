// Stand-in for a TV's WebSocket layer (part of the TV stand-in): RFC 6455 text messages over a plain socket, server or client side.
package tvstandin;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/** One WebSocket connection carrying text messages; JDK only, so the stand-in runs on a plain JVM. */
final class WebSocketLink {
    interface Handler {
        void onText(WebSocketLink link, String text);

        void onClose(WebSocketLink link);
    }

    private static final String GUID = "258EAFA5-E914-47DA-95CA-C5AB0DC85B11";
    private static final SecureRandom RANDOM = new SecureRandom();

    private final Socket socket;
    private final InputStream in;
    private final OutputStream out;
    private final boolean client;
    private final Handler handler;
    private volatile boolean closed;

    private WebSocketLink(Socket socket, InputStream in, boolean client, Handler handler) throws IOException {
        this.socket = socket;
        this.in = in;
        this.out = socket.getOutputStream();
        this.client = client;
        this.handler = handler;
    }

    /** Server side: reads the upgrade request from an accepted socket and answers 101. */
    static WebSocketLink accept(Socket socket, Handler handler) throws IOException {
        InputStream in = new BufferedInputStream(socket.getInputStream());
        String requestLine = readLine(in);
        Map<String, String> headers = readHeaders(in);
        String key = headers.get("sec-websocket-key");
        OutputStream out = socket.getOutputStream();
        if (requestLine == null || !requestLine.startsWith("GET ") || key == null
                || !"websocket".equalsIgnoreCase(headers.getOrDefault("upgrade", ""))) {
            out.write(("HTTP/1.1 400 Bad Request\r\nContent-Length: 0\r\nConnection: close\r\n\r\n")
                    .getBytes(StandardCharsets.US_ASCII));
            out.flush();
            socket.close();
            throw new IOException("not a WebSocket upgrade: " + requestLine);
        }
        out.write(("HTTP/1.1 101 Switching Protocols\r\n"
                + "Upgrade: websocket\r\n"
                + "Connection: Upgrade\r\n"
                + "Sec-WebSocket-Accept: " + acceptKey(key) + "\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
        out.flush();
        return new WebSocketLink(socket, in, false, handler);
    }

    /** Client side: connects from localAddress (any port) to remote and does the opening handshake. */
    static WebSocketLink connect(InetAddress localAddress, InetSocketAddress remote, String path, Handler handler)
            throws IOException {
        Socket socket = new Socket();
        try {
            socket.bind(new InetSocketAddress(localAddress, 0));
            socket.connect(remote, 3000);
            socket.setSoTimeout(5000);
            byte[] nonce = new byte[16];
            RANDOM.nextBytes(nonce);
            String key = Base64.getEncoder().encodeToString(nonce);
            String host = remote.getAddress().getHostAddress() + ":" + remote.getPort();
            OutputStream out = socket.getOutputStream();
            out.write(("GET " + path + " HTTP/1.1\r\n"
                    + "Host: " + host + "\r\n"
                    + "Upgrade: websocket\r\n"
                    + "Connection: Upgrade\r\n"
                    + "Sec-WebSocket-Key: " + key + "\r\n"
                    + "Sec-WebSocket-Version: 13\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
            out.flush();
            InputStream in = new BufferedInputStream(socket.getInputStream());
            String status = readLine(in);
            Map<String, String> headers = readHeaders(in);
            if (status == null || !status.contains(" 101")) {
                throw new IOException("WebSocket handshake refused: " + status);
            }
            if (!acceptKey(key).equals(headers.get("sec-websocket-accept"))) {
                throw new IOException("WebSocket handshake: wrong Sec-WebSocket-Accept");
            }
            socket.setSoTimeout(0);
            return new WebSocketLink(socket, in, true, handler);
        } catch (IOException e) {
            socket.close();
            throw e;
        }
    }

    InetSocketAddress remoteAddress() {
        return (InetSocketAddress) socket.getRemoteSocketAddress();
    }

    boolean isOpen() {
        return !closed;
    }

    /** Reads messages on a daemon thread until the connection ends. */
    void start(String threadName) {
        Thread reader = new Thread(this::readLoop, threadName);
        reader.setDaemon(true);
        reader.start();
    }

    void send(String text) {
        try {
            writeFrame(0x1, text.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            shutdown();
        }
    }

    /** Sends a close frame and closes the socket. */
    void close() {
        if (closed) {
            return;
        }
        try {
            writeFrame(0x8, new byte[]{0x03, (byte) 0xE8});
        } catch (IOException ignored) {
            // closing anyway
        }
        shutdown();
    }

    private void readLoop() {
        ByteArrayOutputStream message = new ByteArrayOutputStream();
        try {
            while (!closed) {
                int b0 = in.read();
                if (b0 < 0) {
                    break;
                }
                int b1 = readByte();
                boolean fin = (b0 & 0x80) != 0;
                int opcode = b0 & 0x0F;
                boolean masked = (b1 & 0x80) != 0;
                long length = b1 & 0x7F;
                if (length == 126) {
                    length = (readByte() << 8) | readByte();
                } else if (length == 127) {
                    length = 0;
                    for (int i = 0; i < 8; i++) {
                        length = (length << 8) | readByte();
                    }
                }
                if (length > 16 * 1024 * 1024) {
                    throw new IOException("frame too large");
                }
                byte[] mask = new byte[4];
                if (masked) {
                    readFully(mask);
                }
                byte[] payload = new byte[(int) length];
                readFully(payload);
                if (masked) {
                    for (int i = 0; i < payload.length; i++) {
                        payload[i] ^= mask[i & 3];
                    }
                }
                switch (opcode) {
                    case 0x0, 0x1, 0x2 -> {
                        message.write(payload);
                        if (fin) {
                            String text = message.toString(StandardCharsets.UTF_8);
                            message.reset();
                            handler.onText(this, text);
                        }
                    }
                    case 0x8 -> {
                        if (!closed) {
                            writeFrame(0x8, payload.length >= 2 ? new byte[]{payload[0], payload[1]} : new byte[0]);
                        }
                        return;
                    }
                    case 0x9 -> writeFrame(0xA, payload);
                    default -> {
                        // pong or unknown control frame: nothing to do
                    }
                }
            }
        } catch (IOException e) {
            // connection gone
        } finally {
            shutdown();
        }
    }

    private void shutdown() {
        boolean wasOpen;
        synchronized (this) {
            wasOpen = !closed;
            closed = true;
        }
        try {
            socket.close();
        } catch (IOException ignored) {
            // already closed
        }
        if (wasOpen) {
            handler.onClose(this);
        }
    }

    private synchronized void writeFrame(int opcode, byte[] payload) throws IOException {
        ByteArrayOutputStream frame = new ByteArrayOutputStream(payload.length + 14);
        frame.write(0x80 | opcode);
        int maskBit = client ? 0x80 : 0;
        if (payload.length < 126) {
            frame.write(maskBit | payload.length);
        } else if (payload.length < 65536) {
            frame.write(maskBit | 126);
            frame.write(payload.length >>> 8);
            frame.write(payload.length & 0xFF);
        } else {
            frame.write(maskBit | 127);
            for (int i = 7; i >= 0; i--) {
                frame.write(i >= 4 ? 0 : (payload.length >>> (8 * i)) & 0xFF);
            }
        }
        if (client) {
            byte[] mask = new byte[4];
            RANDOM.nextBytes(mask);
            frame.write(mask);
            byte[] masked = payload.clone();
            for (int i = 0; i < masked.length; i++) {
                masked[i] ^= mask[i & 3];
            }
            frame.write(masked);
        } else {
            frame.write(payload);
        }
        out.write(frame.toByteArray());
        out.flush();
    }

    private int readByte() throws IOException {
        int b = in.read();
        if (b < 0) {
            throw new EOFException();
        }
        return b;
    }

    private void readFully(byte[] buffer) throws IOException {
        int done = 0;
        while (done < buffer.length) {
            int n = in.read(buffer, done, buffer.length - done);
            if (n < 0) {
                throw new EOFException();
            }
            done += n;
        }
    }

    private static String acceptKey(String key) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1")
                    .digest((key.trim() + GUID).getBytes(StandardCharsets.US_ASCII));
            return Base64.getEncoder().encodeToString(digest);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String readLine(InputStream in) throws IOException {
        StringBuilder line = new StringBuilder();
        while (true) {
            int c = in.read();
            if (c < 0) {
                return line.length() == 0 ? null : line.toString();
            }
            if (c == '\n') {
                int end = line.length();
                if (end > 0 && line.charAt(end - 1) == '\r') {
                    line.setLength(end - 1);
                }
                return line.toString();
            }
            if (line.length() > 8192) {
                throw new IOException("header line too long");
            }
            line.append((char) c);
        }
    }

    private static Map<String, String> readHeaders(InputStream in) throws IOException {
        Map<String, String> headers = new HashMap<>();
        for (String line; (line = readLine(in)) != null && !line.isEmpty(); ) {
            int colon = line.indexOf(':');
            if (colon > 0) {
                headers.put(line.substring(0, colon).trim().toLowerCase(Locale.ROOT), line.substring(colon + 1).trim());
            }
        }
        return headers;
    }
}
