/*
 * Line-based text channel to a receiver device. connect opens a socket with a three-second timeout
 * and starts a daemon reader thread that passes each incoming line to the listener's status
 * handler. send queues each command on a single daemon writer thread, which writes it as UTF-8
 * with a trailing newline. Reads and writes share the volatile socket and closed fields. close
 * sets closed first, so the reader's resulting exception and any still-queued writes are dropped
 * instead of reported. Other read or write IOExceptions go to the listener's onSocketError.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The control channel to the app's Roku receiver channel: one command per line out, one JSON status
 * per line in. The receiver listens on port 8085, or on the port the system property
 * roku.tcp.port names.
 */
public final class TcpClient {
    public final String host;
    public final TaggedDelegateHolder listener;
    /**
     * A single writer thread keeps commands in call order; as a daemon thread it does not keep the
     * process alive.
     */
    private final ExecutorService writer = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "roku-tcp-writer");
        thread.setDaemon(true);
        return thread;
    });
    private volatile Socket socket;
    private volatile boolean closed;

    public TcpClient(String host, TaggedDelegateHolder listener) {
        this.host = host;
        this.listener = listener;
    }

    /** Connects and starts reading; false when the receiver cannot be reached. */
    public boolean connect() {
        try {
            Socket connection = new Socket();
            // The port comes from the named system property when it holds an integer, and is 8085
            // otherwise.
            connection.connect(new InetSocketAddress(host, Integer.getInteger("roku.tcp.port", 8085)), 3000);
            // Published only after the connect succeeds, so queued writes never see an unconnected
            // socket.
            socket = connection;
        } catch (IOException e) {
            AppLogger.log("RokuRenderer", "tcp connect to " + host + " failed: " + e.getMessage());
            return false;
        }
        // Started after socket is set, since read dereferences it without a null check.
        Thread reader = new Thread(this::read, "roku-tcp-reader");
        reader.setDaemon(true);
        reader.start();
        return true;
    }

    /** Sends one command; a stop is logged. */
    public void send(String command, boolean log) {
        // The flag only controls this log line; the command is queued either way.
        if (log) {
            AppLogger.log("RokuRenderer", "sending " + command);
        }
        // Queued rather than written here, so callers never block on the network. Commands that
        // run before connect or after close find no socket or the closed flag and are dropped.
        writer.execute(() -> {
            Socket current = socket;
            if (current == null || closed) {
                return;
            }
            try {
                OutputStream out = current.getOutputStream();
                out.write((command + "\n").getBytes(StandardCharsets.UTF_8));
                out.flush();
            } catch (IOException e) {
                listener.onSocketError(e);
            }
        });
    }

    public void close() {
        // Set before the socket is closed, so the reader, woken by the close, sees it and reports
        // nothing.
        closed = true;
        // Commands already queued still run, but they return at the closed check.
        writer.shutdown();
        Socket current = socket;
        if (current != null) {
            try {
                current.close();
            } catch (IOException e) {
                AppLogger.log("RokuRenderer", "tcp close failed: " + e.getMessage());
            }
        }
    }

    private void read() {
        try (BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8))) {
            // Ends quietly when the peer closes the stream; only an IOException is reported.
            for (String line; (line = in.readLine()) != null; ) {
                listener.handleStatusMessage(line);
            }
        } catch (IOException e) {
            if (!closed) {
                listener.onSocketError(e);
            }
        }
    }
}
