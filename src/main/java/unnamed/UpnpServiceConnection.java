/*
 * Binding callback for the UPnP service. On connect it stores the service on the singleton, adds
 * the singleton's shared listener to the registry and starts a search. On disconnect it only
 * clears the stored service.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import org.fourthline.cling.android.AndroidUpnpService;
import org.fourthline.cling.registry.RegistryListener;

/** Once the UPnP service is bound, registers the device list and starts searching. */
public final class UpnpServiceConnection implements ServiceConnection {
    public final UpnpSingleton singleton;

    public UpnpServiceConnection(UpnpSingleton singleton) {
        this.singleton = singleton;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        Log.d("UpnpSingleton", "onServiceConnected");
        AndroidUpnpService upnpService = (AndroidUpnpService) binder;
        singleton.service = upnpService;
        // Registered before the search starts, so devices the search finds reach the listener.
        upnpService.getRegistry().addListener((RegistryListener) singleton.sharedState);
        UpnpSingleton.startSearch(singleton);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        Log.d("UpnpSingleton", "onServiceDisconnected");
        singleton.service = null;
    }
}
