package unnamed;

import android.util.Log;

import java.net.InetSocketAddress;
import java.util.ArrayList;

/**
 * The app's WebSocket service (kind 13): the receiver app on a TV connects here to take LOAD, PLAY
 * and STOP commands. port is 0 while the server starts, its port once it listens, and -1 once it
 * failed.
 */
public final class ComplexColor {
    public static ComplexColor instance;

    public final int kind;
    public final Object server;
    public final Object listeners;
    public volatile int port;

    public ComplexColor(char unused, int kind) {
        this.kind = kind;
        this.listeners = new ArrayList<SocketListener>();
        SocketServer socketServer = new SocketServer(this, new InetSocketAddress(0));
        this.server = socketServer;
        Log.d("WebSocketService", "starting WebSocket service");
        socketServer.setDaemon(true);
        socketServer.start();
    }
}
