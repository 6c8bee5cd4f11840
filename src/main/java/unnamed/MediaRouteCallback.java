package unnamed;

public abstract class MediaRouteCallback {
    public void onProviderAdded(MediaRouteManager router, RouteProviderInfo provider) {
    }

    public void onProviderChanged(MediaRouteManager router, RouteProviderInfo provider) {
    }

    public void onProviderRemoved(MediaRouteManager router, RouteProviderInfo provider) {
    }

    public void onRouteAdded(MediaRouteManager router, RouteEntry route) {
    }

    public void onRouteChanged(MediaRouteManager router, RouteEntry route) {
    }

    public void onRouteConnected(MediaRouteManager router, RouteEntry route, RouteEntry otherRoute) {
    }

    public void onRouteDisconnected(MediaRouteManager router, RouteEntry route, RouteEntry otherRoute, int i) {
    }

    public void onRoutePresentationDisplayChanged(MediaRouteManager router, RouteEntry route) {
    }

    public void onRouteRemoved(MediaRouteManager router, RouteEntry route) {
    }

    public void onRouteVolumeChanged(MediaRouteManager router, RouteEntry route) {
    }

    public void onRouterParamsChanged(MediaRouteManager router, RouterParams params) {
    }

    @Deprecated
    public void onRouteSelected(MediaRouteManager router, RouteEntry route) {
    }

    public void onRouteUnselected(MediaRouteManager router, RouteEntry route) {
    }

    public void onRouteSelected(MediaRouteManager router, RouteEntry route, int i, RouteEntry otherRoute) {
        onRouteSelected(router, route, i);
    }

    public void onRouteSelected(MediaRouteManager router, RouteEntry route, int i) {
        onRouteSelected(router, route);
    }

    public void onRouteUnselected(MediaRouteManager router, RouteEntry route, int i) {
        onRouteUnselected(router, route);
    }
}
