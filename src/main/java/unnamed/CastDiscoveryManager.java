/*
 * Records each Cast route once, by route id, and wraps its device in a CastStreamSession renderer
 * registered with DeviceManager.
 */
package unnamed;

import androidx.mediarouter.media.MediaRouter;

import com.google.android.gms.cast.CastDevice;

import java.util.ArrayList;
import java.util.List;

/** Keeps the Cast routes MediaRouter reports and turns each new Cast device into a renderer. */
public final class CastDiscoveryManager {
    public static CastDiscoveryManager instance;

    /**
     * Must be set before onDeviceFound runs; it is searched linearly for a matching route id.
     */
    public List<MediaRouter.RouteInfo> routes;

    public void onDeviceFound(CastDevice castDevice, MediaRouter router, MediaRouter.RouteInfo route) {
        for (MediaRouter.RouteInfo known : routes) {
            if (known.getId().equals(route.getId())) {
                return;
            }
        }
        routes.add(route);
        CastStreamSession renderer = new CastStreamSession(castDevice, router, route);
        AppLogger.log("CastDiscoverymanager", "adding cast device " + renderer.friendlyName);
        DeviceManager manager = DeviceManager.getInstance();
        // When addOrReplaceDevice returns true, the renderer is also passed to addDevice. Either
        // way, MirrorToTvManager.loadDevices runs afterwards.
        if (manager.addOrReplaceDevice(renderer)) {
            manager.addDevice(renderer);
        }
        MirrorToTvManager.loadDevices();
    }
}
