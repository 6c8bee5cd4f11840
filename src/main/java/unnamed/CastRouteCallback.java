package unnamed;

import android.util.Log;

import com.google.android.gms.cast.CastDevice;

/**
 * Logs each media router callback under one tag and forwards it to super. Only route added and
 * route changed report Cast devices.
 */
public final class CastRouteCallback extends MediaRouteCallback {

  @Override
  public final void onProviderAdded(CastRouter router, ProviderEntry routeProvider) {
    Log.d("CastDiscoverymanager", "onProviderAdded " + routeProvider);
    super.onProviderAdded(router, routeProvider);;
  }

  @Override
  public final void onProviderRemoved(CastRouter router, ProviderEntry routeProvider) {
    Log.d("CastDiscoverymanager", "onProviderRemoved " + routeProvider);
    super.onProviderRemoved(router, routeProvider);
  }

  @Override
  public final void onProviderChanged(CastRouter route, ProviderEntry routeProvider) {
    Log.d("CastDiscoverymanager", "onProviderChanged " + routeProvider);
    super.onProviderChanged(route, routeProvider);
  }

  @Override
  public final void onRouteChanged(CastRouter router, RouteEntry route) {
    Log.d("CastDiscoverymanager", "onRouteChanged " + route);
    // CastDevice.getFromBundle returns null when the route extras carry no Cast device. Such
    // routes are only logged.
    CastDevice castDevice = CastDevice.getFromBundle(route.extras);
    if (castDevice != null) {
      Log.d("CastDiscoverymanager", " castname" + castDevice.getFriendlyName());
      // A device can be reported here and again from onRouteAdded, so the holder sees duplicates.
      MediaRouteHolder.shared.onDeviceFound(castDevice, router, route);
    }
    super.onRouteChanged(router, route);
  }

  @Override
  public final void onRouteAdded(CastRouter router, RouteEntry route) {
    Log.d("CastDiscoverymanager", "onRouteAdded " + route);
    CastDevice device = CastDevice.getFromBundle(route.extras);

    if (device != null) {
      Log.d("CastDiscoverymanager", " castname" + device.getFriendlyName());
      MediaRouteHolder.shared.onDeviceFound(device, router, route);

    }
    // The holder is told before the superclass handles the route.
    super.onRouteAdded(router, route);
  }

  @Override
  public final void onRouteRemoved(CastRouter router, RouteEntry route) {
    Log.d("CastDiscoverymanager", "onRouteRemoved " + route);
    super.onRouteRemoved(router, route);
  }

  @Override
  public final void onRouteSelected(CastRouter router, RouteEntry route) {
    Log.d("CastDiscoverymanager", "onRouteSelected " + route);
    super.onRouteSelected(router, route);
  }


  @Override
  public final void onRouteSelected(CastRouter router, RouteEntry route, int reason) {
    // All three onRouteSelected overloads log the same text, so the log cannot tell them apart.
    Log.d("CastDiscoverymanager", "onRouteSelected " + route);
    super.onRouteSelected(router, route, reason);
  }
  @Override
  public final void onRouteSelected(CastRouter router, RouteEntry route, int reason,
                                    RouteEntry requestedRoute) {
    Log.d("CastDiscoverymanager", "onRouteSelected " + route);
    super.onRouteSelected(router, route, reason, requestedRoute);
  }
  @Override
  public final void onRouteUnselected(CastRouter router, RouteEntry route) {
    Log.d("CastDiscoverymanager", "onRouteUnselected " + route);
   }

  @Override
  public final void onRouteUnselected(CastRouter router, RouteEntry route,
                                       int reason) {
    Log.d("CastDiscoverymanager", "onRouteUnselected " + route);
     super.onRouteUnselected(router, route, reason);
  }

  @Override
  public final void onRouteVolumeChanged(CastRouter router, RouteEntry route) {
    Log.d("CastDiscoverymanager", "onRouteVolumeChanged " + route);
    super.onRouteVolumeChanged(router, route);
  }

  @Override
  public final void onRoutePresentationDisplayChanged(CastRouter router, RouteEntry route) {
    Log.d("CastDiscoverymanager", "onRoutePresentationDisplayChanged " + route);
    super.onRoutePresentationDisplayChanged(router, route);
  }
}
