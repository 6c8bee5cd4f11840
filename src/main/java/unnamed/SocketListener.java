package unnamed;

import org.java_websocket.WebSocket;

/** Told about the TV receivers that connect to the app's WebSocket service. */
public interface SocketListener {
    void onOpen(WebSocket connection);

    void onMessage(WebSocket connection, String message);

    void onClose(WebSocket connection);
}
