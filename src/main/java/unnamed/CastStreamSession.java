/*
 * Adapts a Cast device to the KRendererDevice model, filling its name, model, key and host from
 * the CastDevice. playUri hands the stream URL and this renderer to the shared CastController and
 * opens a session. stop tears the controller's session down, and transportState records each step.
 */
package unnamed;

import androidx.mediarouter.media.MediaRouter;

import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import java.net.InetAddress;

/**
 * A Chromecast renderer. Playing selects its route; CastController's session listener then loads
 * streamUrl. A session still open is ended first, and the route is selected again once it ended.
 */
public final class CastStreamSession extends KRendererDevice {
    public final CastDevice castDevice;
    public final MediaRouter routeProvider;
    public final MediaRouter.RouteInfo sessionStarter;
    public String streamUrl;
    public final RemoteMediaClient.ProgressListener progressListener;

    public CastStreamSession(CastDevice castDevice, MediaRouter router, MediaRouter.RouteInfo route) {
        super((Object) null);
        this.castDevice = castDevice;
        this.routeProvider = router;
        this.sessionStarter = route;
        this.friendlyName = castDevice.getFriendlyName();
        this.modelName = castDevice.getModelName();
        this.deviceKey = castDevice.getDeviceId();
        InetAddress address = castDevice.getInetAddress();
        // A device without an address gets an empty host rather than null.
        this.host = address != null ? address.getHostAddress() : "";
        this.alias = "CAST";
        this.serviceState = 0;
        // Any progress update from the remote media client marks playback as playing.
        this.progressListener = (progressMs, durationMs) -> this.transportState = "PLAYING";
    }

    @Override
    public void playUri(String uri) {
        AppLogger.log("CastController", "playUri " + uri + " on " + friendlyName);
        CastController controller = CastController.instance;
        // Without a controller or session manager nothing changes: streamUrl and transportState
        // keep their old values.
        if (controller == null || controller.sessionManager == null) {
            AppLogger.log("CastController", "no cast session manager");
            return;
        }
        streamUrl = uri;
        // Registering this renderer as the controller's listener lets the session callbacks reach
        // the URL to load.
        controller.listener = this;
        controller.initialized = true;
        transportState = "TRANSITIONING";
        if (controller.sessionManager.getCurrentSession() != null) {
            controller.pendingConnect = true;
            // Passing true also stops casting on the receiver. pendingConnect, set just before,
            // marks that a new session should follow.
            controller.sessionManager.endCurrentSession(true);
        } else {
            sessionStarter.select();
        }
    }

    @Override
    public void stop(String reason) {
        AppLogger.log("CastController", "stop " + reason + " on " + friendlyName);
        // Set even when no controller exists.
        transportState = "STOPPED";
        CastController controller = CastController.instance;
        if (controller != null) {
            controller.cleanUpSession();
        }
    }
}
