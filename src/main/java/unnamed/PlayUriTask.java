package unnamed;

import com.connectsdk.service.capability.Launcher;
import com.connectsdk.service.capability.listeners.ResponseListener;
import com.connectsdk.service.command.ServiceCommandError;
import com.connectsdk.service.sessions.LaunchSession;

/**
 * Runs once the receiver app was closed (or could not be): launches it again with the app's
 * address, after which the receiver connects to the WebSocket service and is sent the URI.
 */
public final class PlayUriTask implements ResponseListener<Object> {
    public final ConnectSdkRenderer renderer;
    public final String uri;
    public final int retries;

    public PlayUriTask(ConnectSdkRenderer renderer, String uri, int retries) {
        this.renderer = renderer;
        this.uri = uri;
        this.retries = retries;
    }

    @Override
    public void onSuccess(Object result) {
        launch();
    }

    @Override
    public void onError(ServiceCommandError error) {
        AppLogger.log("ConnectSDKRenderer", "closeApp before play failed " + error.getMessage());
        launch();
    }

    private void launch() {
        renderer.launchSession = null;
        renderer.connecting = true;
        renderer.transportState = "TRANSITIONING";
        renderer.launchReceiverApp(new Launcher.AppLaunchListener() {
            @Override
            public void onSuccess(LaunchSession session) {
                AppLogger.log("ConnectSDKRenderer", "receiver app launched for " + uri);
                renderer.launchSession = session;
                renderer.retryCount = 0;
                // A receiver still connected from an earlier launch takes the URI at once.
                if (renderer.webSocket != null && renderer.webSocket.isOpen()) {
                    renderer.loadUri();
                }
            }

            @Override
            public void onError(ServiceCommandError error) {
                AppLogger.log("ConnectSDKRenderer", "receiver app launch failed " + error.getMessage());
                renderer.connecting = false;
                renderer.lastError = error;
            }
        }, retries);
    }
}
