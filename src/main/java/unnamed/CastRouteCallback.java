/*
 * Logs each MediaRouter provider and route event under the "CastDiscoverymanager" tag and passes
 * Cast devices on for discovery. When a route is added or changed, it reads a CastDevice from the
 * route's extras and, if one is present, hands the device, router and route to
 * CastDiscoveryManager.instance.onDeviceFound before calling the base method. Every override
 * except the two-argument onRouteUnselected forwards to the matching super method after logging.
 */
package unnamed;

import android.util.Log;

import androidx.mediarouter.media.MediaRouter;

import com.google.android.gms.cast.CastDevice;

public final class CastRouteCallback extends MediaRouter.Callback {

  @Override
  public final void onProviderAdded(MediaRouter router, MediaRouter.ProviderInfo routeProvider) {
    Log.d("CastDiscoverymanager", "onProviderAdded " + routeProvider);
    super.onProviderAdded(router, routeProvider);;
  }

  @Override
  public final void onProviderRemoved(MediaRouter router, MediaRouter.ProviderInfo routeProvider) {
    Log.d("CastDiscoverymanager", "onProviderRemoved " + routeProvider);
    super.onProviderRemoved(router, routeProvider);
  }

  @Override
  public final void onProviderChanged(MediaRouter route, MediaRouter.ProviderInfo routeProvider) {
    Log.d("CastDiscoverymanager", "onProviderChanged " + routeProvider);
    super.onProviderChanged(route, routeProvider);
  }

  @Override
  public final void onRouteChanged(MediaRouter router, MediaRouter.RouteInfo route) {
    Log.d("CastDiscoverymanager", "onRouteChanged " + route);
    // getFromBundle yields null when the extras hold no Cast device, so non-Cast routes are only
    // logged.
    CastDevice castDevice = CastDevice.getFromBundle(route.getExtras());
    if (castDevice != null) {
      Log.d("CastDiscoverymanager", " castname" + castDevice.getFriendlyName());
      // Because both onRouteAdded and onRouteChanged report devices, onDeviceFound can be called
      // several times for the same device and route.
      CastDiscoveryManager.instance.onDeviceFound(castDevice, router, route);
    }
    super.onRouteChanged(router, route);
  }

  @Override
  public final void onRouteAdded(MediaRouter router, MediaRouter.RouteInfo route) {
    Log.d("CastDiscoverymanager", "onRouteAdded " + route);
    CastDevice device = CastDevice.getFromBundle(route.getExtras());

    if (device != null) {
      Log.d("CastDiscoverymanager", " castname" + device.getFriendlyName());
      CastDiscoveryManager.instance.onDeviceFound(device, router, route);

    }
    // The manager learns of the device before the base callback runs.
    super.onRouteAdded(router, route);
  }

  @Override
  public final void onRouteRemoved(MediaRouter router, MediaRouter.RouteInfo route) {
    Log.d("CastDiscoverymanager", "onRouteRemoved " + route);
    super.onRouteRemoved(router, route);
  }

  @Override
  public final void onRouteSelected(MediaRouter router, MediaRouter.RouteInfo route) {
    Log.d("CastDiscoverymanager", "onRouteSelected " + route);
    super.onRouteSelected(router, route);
  }


  @Override
  public final void onRouteSelected(MediaRouter router, MediaRouter.RouteInfo route, int reason) {
    Log.d("CastDiscoverymanager", "onRouteSelected " + route);
    super.onRouteSelected(router, route, reason);
  }
  @Override
  public final void onRouteSelected(MediaRouter router, MediaRouter.RouteInfo route, int reason,
                                    MediaRouter.RouteInfo requestedRoute) {
    Log.d("CastDiscoverymanager", "onRouteSelected " + route);
    super.onRouteSelected(router, route, reason, requestedRoute);
  }
  @Override
  public final void onRouteUnselected(MediaRouter router, MediaRouter.RouteInfo route) {
    Log.d("CastDiscoverymanager", "onRouteUnselected " + route);
   }

  @Override
  public final void onRouteUnselected(MediaRouter router, MediaRouter.RouteInfo route,
                                       int reason) {
    Log.d("CastDiscoverymanager", "onRouteUnselected " + route);
     super.onRouteUnselected(router, route, reason);
  }

  @Override
  public final void onRouteVolumeChanged(MediaRouter router, MediaRouter.RouteInfo route) {
    Log.d("CastDiscoverymanager", "onRouteVolumeChanged " + route);
    super.onRouteVolumeChanged(router, route);
  }

  @Override
  public final void onRoutePresentationDisplayChanged(MediaRouter router, MediaRouter.RouteInfo route) {
    Log.d("CastDiscoverymanager", "onRoutePresentationDisplayChanged " + route);
    super.onRoutePresentationDisplayChanged(router, route);
  }
}
