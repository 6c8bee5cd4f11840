/*
 * Runs the WebSocket server for the service object held in service. At start it publishes its
 * bound port to service.port, and after a server-level error it sets that port to -1. It passes
 * each connection's open, message and close to a snapshot of service.listeners. The snapshot is
 * taken under the list's own lock, so a listener can register or unregister during a callback
 * without disturbing the loop.
 */
package unnamed;

import android.util.Log;

import java.net.InetSocketAddress;
import java.util.ArrayList;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

/** The server of the WebSocket service; hands every event to the service's listeners. */
public final class SocketServer extends WebSocketServer {
    public final ComplexColor service;

    public SocketServer(ComplexColor service, InetSocketAddress address) {
        super(address);
        this.service = service;
        // Address reuse lets a restarted server bind a port still held in TIME_WAIT by an earlier
        // socket; it must be set before the server starts.
        setReuseAddr(true);
    }

    public void stop(String reason) throws InterruptedException {
        // In Java-WebSocket the first argument is a timeout in milliseconds for closing open
        // connections, so stopping waits up to one second.
        stop(1000, reason);
    }

    private SocketListener[] listeners() {
        // Locking the list itself keeps the copy consistent only with writers that lock the same
        // object.
        ArrayList<SocketListener> list = (ArrayList<SocketListener>) service.listeners;
        synchronized (list) {
            return list.toArray(new SocketListener[0]);
        }
    }

    @Override
    public void onStart() {
        // getPort gives the port actually bound, so an address with port 0 publishes the port the
        // system picked.
        service.port = getPort();
        Log.d("WebSocketService", "WebSocket service listening on port " + service.port);
    }

    @Override
    public void onOpen(WebSocket connection, ClientHandshake handshake) {
        Log.d("WebSocketService", "receiver connected from " + connection.getRemoteSocketAddress());
        for (SocketListener listener : listeners()) {
            listener.onOpen(connection);
        }
    }

    @Override
    public void onMessage(WebSocket connection, String message) {
        Log.d("WebSocketService", "receiver message " + message);
        for (SocketListener listener : listeners()) {
            listener.onMessage(connection, message);
        }
    }

    @Override
    public void onClose(WebSocket connection, int code, String reason, boolean remote) {
        // The close code, the reason and the remote flag are dropped; listeners learn only which
        // connection closed.
        for (SocketListener listener : listeners()) {
            listener.onClose(connection);
        }
    }

    @Override
    public void onError(WebSocket connection, Exception error) {
        Log.e("WebSocketService", "WebSocket error", error);
        // An error without a connection is the server's own: it no longer listens.
        if (connection == null) {
            service.port = -1;
        }
    }
}
