/*
 * Registry listener that keeps DeviceManager's device list in step with discovery. An added device
 * whose type contains the player URN becomes a new renderer, unless one with the same UDN is
 * already listed, and the mirroring device list is then reloaded. Any other added device goes to
 * addUpnpDevice. A removed device is looked up by UDN among the listed renderers and removed if
 * found.
 */
package unnamed;

import android.util.Log;

import java.util.ArrayList;
import java.util.Locale;

import org.fourthline.cling.model.meta.RemoteDevice;
import org.fourthline.cling.registry.Registry;
import org.fourthline.cling.registry.RegistryListener;

/**
 * Hands the devices the UPnP search finds to DeviceManager: Roku players become RokuRenderers,
 * everything else goes through addUpnpDevice. Runs on the search threads, where the renderers may
 * read their descriptions over the network.
 */
public final class UpnpDeviceList implements RegistryListener {
    @Override
    public void remoteDeviceAdded(Registry registry, RemoteDevice device) {
        Log.d("UpnpSingleton", "remoteDeviceAdded " + device);
        DeviceManager manager = DeviceManager.getInstance();
        // The type is matched case-insensitively as text, so a URN with any version suffix still
        // matches.
        if (device.getType() != null
                && device.getType().toString().toLowerCase(Locale.ROOT).contains("urn:roku-com:device:player")) {
            // A player already listed under this UDN is left alone, so repeated announcements
            // create no duplicates.
            if (findRenderer(manager, DeviceManager.getUdnString(device)) != null) {
                return;
            }
            RokuRenderer roku = new RokuRenderer(device);
            if (manager.addOrReplaceDevice(roku)) {
                manager.addDevice(roku);
            }
            // Reloaded even when addOrReplaceDevice returned false.
            MirrorToTvManager.loadDevices();
            return;
        }
        manager.addUpnpDevice(device);
    }

    @Override
    public void remoteDeviceRemoved(Registry registry, RemoteDevice device) {
        Log.d("UpnpSingleton", "remoteDeviceRemoved " + device);
        DeviceManager manager = DeviceManager.getInstance();
        KRendererDevice renderer = findRenderer(manager, DeviceManager.getUdnString(device));
        if (renderer != null) {
            manager.removeDevice(renderer);
        }
    }

    private static KRendererDevice findRenderer(DeviceManager manager, String udn) {
        // A device without UDN text never matches.
        if (udn == null) {
            return null;
        }
        // Scans while holding the manager's root lock; keys are compared ignoring case.
        synchronized (manager.root) {
            for (Object item : (ArrayList) manager.devices) {
                KRendererDevice renderer = (KRendererDevice) item;
                if (udn.equalsIgnoreCase(renderer.deviceKey)) {
                    return renderer;
                }
            }
        }
        return null;
    }
}
