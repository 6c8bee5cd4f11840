package unnamed;

import java.net.InetSocketAddress;

import org.java_websocket.WebSocket;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Joins the receiver app of one LG TV to its renderer. The receiver reports {"status": STATE},
 * where STATE is LOADED once the URL is loaded, or a transport state (PLAYING, STOPPED, ...).
 */
public final class RendererAppListener implements SocketListener {
    public final ConnectSdkRenderer renderer;

    public RendererAppListener(ConnectSdkRenderer renderer) {
        this.renderer = renderer;
    }

    @Override
    public void onOpen(WebSocket connection) {
        InetSocketAddress remote = connection.getRemoteSocketAddress();
        if (remote == null || !remote.getAddress().getHostAddress().equals(renderer.host)) {
            return;
        }
        AppLogger.log("ConnectSDKRenderer", "receiver app connected on " + renderer.friendlyName);
        renderer.webSocket = connection;
        renderer.connecting = false;
        if (renderer.mediaUri != null && !renderer.started) {
            renderer.loadUri();
        }
    }

    @Override
    public void onMessage(WebSocket connection, String message) {
        if (connection != renderer.webSocket) {
            return;
        }
        String status;
        try {
            JSONObject json = new JSONObject(message);
            status = json.getString("status");
            renderer.duration = json.optLong("duration", renderer.duration);
        } catch (JSONException e) {
            AppLogger.log("ConnectSDKRenderer", "unreadable receiver message " + message);
            return;
        }
        renderer.lastUpdate = System.currentTimeMillis();
        if (status.equalsIgnoreCase("LOADED")) {
            renderer.loaded = true;
            renderer.sendPlay();
            return;
        }
        if (status.equalsIgnoreCase("PLAYING") && !renderer.started) {
            renderer.started = true;
            renderer.startTime = renderer.lastUpdate;
        }
        setTransportState(status);
    }

    @Override
    public void onClose(WebSocket connection) {
        if (connection != renderer.webSocket) {
            return;
        }
        AppLogger.log("ConnectSDKRenderer", "receiver app disconnected on " + renderer.friendlyName);
        renderer.webSocket = null;
        renderer.loaded = false;
        setTransportState("STOPPED");
    }

    private void setTransportState(String state) {
        renderer.transportState = state;
        if (DeviceManager.getCurrentDevice() == renderer) {
            DeviceManager.getInstance().updateTransportState();
        }
    }
}
