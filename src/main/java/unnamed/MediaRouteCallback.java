/*
 * Base callback for media router events in which every method does nothing by default, so a
 * subclass overrides only the events it needs. The selection overloads chain downward. The
 * four-argument onRouteSelected drops the other route and calls the three-argument form, which
 * drops the int and calls the deprecated two-argument form. The three-argument onRouteUnselected
 * likewise calls the two-argument one.
 */
package unnamed;

import androidx.mediarouter.media.MediaRouter;
import androidx.mediarouter.media.MediaRouterParams;

public abstract class MediaRouteCallback {
    public void onProviderAdded(MediaRouter router, MediaRouter.ProviderInfo provider) {
    }

    public void onProviderChanged(MediaRouter router, MediaRouter.ProviderInfo provider) {
    }

    public void onProviderRemoved(MediaRouter router, MediaRouter.ProviderInfo provider) {
    }

    public void onRouteAdded(MediaRouter router, MediaRouter.RouteInfo route) {
    }

    public void onRouteChanged(MediaRouter router, MediaRouter.RouteInfo route) {
    }

    public void onRouteConnected(MediaRouter router, MediaRouter.RouteInfo route, MediaRouter.RouteInfo otherRoute) {
    }

    public void onRouteDisconnected(MediaRouter router, MediaRouter.RouteInfo route, MediaRouter.RouteInfo otherRoute, int i) {
    }

    public void onRoutePresentationDisplayChanged(MediaRouter router, MediaRouter.RouteInfo route) {
    }

    public void onRouteRemoved(MediaRouter router, MediaRouter.RouteInfo route) {
    }

    public void onRouteVolumeChanged(MediaRouter router, MediaRouter.RouteInfo route) {
    }

    public void onRouterParamsChanged(MediaRouter router, MediaRouterParams params) {
    }

    @Deprecated
    public void onRouteSelected(MediaRouter router, MediaRouter.RouteInfo route) {
    }

    public void onRouteUnselected(MediaRouter router, MediaRouter.RouteInfo route) {
    }

    /**
     * Overriding a higher overload without calling super cuts the chain, so the lower overloads
     * stop receiving that event.
     */
    public void onRouteSelected(MediaRouter router, MediaRouter.RouteInfo route, int i, MediaRouter.RouteInfo otherRoute) {
        onRouteSelected(router, route, i);
    }

    public void onRouteSelected(MediaRouter router, MediaRouter.RouteInfo route, int i) {
        onRouteSelected(router, route);
    }

    public void onRouteUnselected(MediaRouter router, MediaRouter.RouteInfo route, int i) {
        onRouteUnselected(router, route);
    }
}
