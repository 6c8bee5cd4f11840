// Stand-in for NanoHTTPD's ServerRunnable: binds the server's socket and hands each connection on.
package unnamed;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

public final class ListenerTask implements Runnable {
    public final MirrorWebServer server;
    public volatile boolean bound;
    public volatile IOException error;

    public ListenerTask(MirrorWebServer server) {
        this.server = server;
    }

    @Override
    public void run() {
        try {
            server.serverSocket.bind(new InetSocketAddress(server.port));
            bound = true;
        } catch (IOException e) {
            error = e;
            return;
        }
        while (!server.serverSocket.isClosed()) {
            try {
                Socket socket = server.serverSocket.accept();
                server.sessionController.exec(server, socket);
            } catch (IOException e) {
                MirrorWebServer.LOGGER.log(java.util.logging.Level.FINE, "Communication with the client broken", e);
            }
        }
        server.sessionController.closeAll();
    }
}
