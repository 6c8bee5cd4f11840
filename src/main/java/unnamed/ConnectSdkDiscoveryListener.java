/*
 * Connect SDK discovery callback that keeps DeviceManager's device lists in step with discovery
 * events. onDeviceAdded splits on whether the device offers a DIAL service. A DIAL device whose
 * model name passes a check becomes a ConnectSdkFireTvRenderer entry. Every other device becomes a
 * ConnectSdkRenderer that is connected at once and registered for app events. onDeviceRemoved
 * drops entries that match on both friendly name and IP address from the valid and full lists
 * while holding DeviceManager.root, and clears the current renderer if it matches. Updates are
 * only logged, and discovery failures are ignored.
 */
package unnamed;

import android.util.Log;

import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.discovery.DiscoveryManager;
import com.connectsdk.discovery.DiscoveryManagerListener;
import com.connectsdk.service.DeviceService;
import com.connectsdk.service.WebOSTVService;
import com.connectsdk.service.command.ServiceCommandError;

import java.util.ArrayList;

public final class ConnectSdkDiscoveryListener implements DiscoveryManagerListener {
    @Override
    public final void onDeviceAdded(DiscoveryManager discoveryManager, ConnectableDevice connectableDevice) {
        Log.d("ConnectSDKDiscoveryManagerListener", "onDeviceAdded" + connectableDevice.getFriendlyName());
        DeviceManager mgr = DeviceManager.getInstance();
        AppLogger.log("DeviceManager", "adding connect SDK device " + connectableDevice.getFriendlyName());
        // The branch is chosen on DIAL alone. A DIAL device that fails the model check below is
        // not added anywhere, because the other branch is never reached for it.
        DeviceService dialService = connectableDevice.getServiceByName("DIAL");
        KRendererDevice fireTvDevice = null;
        if (dialService != null) {
            Log.d("DeviceManager", "addFireTVConnectableDevice " + connectableDevice.getFriendlyName());
            String tag = ConnectSdkFireTvRenderer.TAG;
            Log.d(tag, "getFireTV connectableDevice " + connectableDevice.getFriendlyName());
            Log.d(tag, "checking isFireTVRenderer " + connectableDevice.getFriendlyName());
            // Labelled block. A null model name breaks out before the "not a fireTV" log, and a
            // match breaks out after the device is filled in. That log therefore runs only when
            // neither break happens.
            checkFireTv: {
                if (connectableDevice.getServiceByName("DIAL") != null) {
                    String modelName = connectableDevice.getModelName();
                    Log.d(tag, "connectable device " + connectableDevice.getFriendlyName() + " has modelname " + modelName);
                    if (modelName == null) {
                        break checkFireTv;
                    }
                    if (StringChecks.containsText(modelName, "")) {
                        fireTvDevice = new ConnectSdkFireTvRenderer((Object) null);
                        fireTvDevice.alias = "FireTVWebOS";
                        fireTvDevice.friendlyName = connectableDevice.getFriendlyName();
                        AppLogger.log("ConnectSDKRenderer", "ConnectSDKRenderer " + fireTvDevice.friendlyName);
                        fireTvDevice.modelName = connectableDevice.getModelName();
                        fireTvDevice.modelNumber = connectableDevice.getModelNumber();
                        fireTvDevice.deviceKey = connectableDevice.getId();
                        fireTvDevice.host = connectableDevice.getIpAddress();
                        fireTvDevice.deviceType = 2;
                        Log.d(tag, " new connectableDevice" + fireTvDevice.friendlyName);
                        break checkFireTv;
                    }
                }
                Log.d(tag, "connectableDevice " + connectableDevice.getFriendlyName() + " is not a fireTV");
            }
            // Duplicates are judged by friendly name. If there is no existing entry, or the entry
            // isn't a ConnectSdkFireTvRenderer, the new device is added. An existing renderer with
            // a different alias is only logged. One that already carries this alias leaves the
            // list unchanged.
            if (fireTvDevice != null) {
                KRendererDevice deviceByName = mgr.findDeviceByName(connectableDevice.getFriendlyName());
                if (!(deviceByName instanceof ConnectSdkFireTvRenderer)) {
                    mgr.addDevice(fireTvDevice);
                    return;
                }
                if (!((ConnectSdkFireTvRenderer) deviceByName).alias.equals("FireTVWebOS")) {
                    Log.d(tag, "addConnectableDevice " + connectableDevice.getFriendlyName());
                    return;
                }
            }
        } else {
            // Every per-session field starts cleared before the device is wired up.
            ConnectSdkRenderer renderer = new ConnectSdkRenderer(null);
            renderer.osVersion = -0.001;
            renderer.connectionState = 2;
            renderer.launchSession = null;
            renderer.mediaControl = null;
            renderer.playlistControl = null;
            renderer.launching = false;
            renderer.pendingRequest = null;
            renderer.subscribed = false;
            renderer.muted = false;
            renderer.lastError = null;
            renderer.device2 = connectableDevice;
            renderer.webOsService = (WebOSTVService) connectableDevice.getServiceByName("");
            renderer.friendlyName = connectableDevice.getFriendlyName();
            Log.d("ConnectSDKRenderer", renderer.friendlyName + " " + renderer.osVersion);
            AppLogger.log("ConnectSDKRenderer", "ConnectSDKRenderer " + renderer.friendlyName);
            renderer.modelName = connectableDevice.getModelName();
            renderer.modelNumber = connectableDevice.getModelNumber();
            renderer.deviceKey = connectableDevice.getId();
            renderer.host = connectableDevice.getIpAddress();
            renderer.alias = "";
            renderer.active = false;
            // The listener is attached before connect(), so connection events raised by connect
            // reach the renderer.
            connectableDevice.addListener(new RendererConnectionListener(renderer));
            connectableDevice.connect();
            renderer.manufacturer = "";
            // The app listener is kept on the renderer and also appended to the listener list of
            // ComplexColor.instance, which is created on first use.
            SocketListener appListener = renderer.socketListener = new RendererAppListener(renderer);
            if (ComplexColor.instance == null) {
                ComplexColor.instance = new ComplexColor('\0', 13);
            }
            ((ArrayList) ComplexColor.instance.listeners).add(appListener);
            // If the alias passes DeviceManager.isValidAlias, a device with the same name is
            // looked up. When the new renderer has priority over that device and the device's
            // alias matches, the device is attached as the DLNA renderer. Otherwise only a log
            // line is written.
            if (mgr.isValidAlias(renderer.alias)) {
                KRendererDevice otherDevice = mgr.findDeviceByName(renderer.friendlyName);
                if (otherDevice != null && renderer.hasPriorityOver(otherDevice) && EqualityUtils.areEqual("", otherDevice.alias)) {
                    AppLogger.log("DeviceManager", "add DLNA to the connect sdk device");
                    renderer.setDlnaRenderer(otherDevice);
                } else if (otherDevice == null) {
                    Strings2.appendAndLog(new StringBuilder("other device null for "), renderer.friendlyName, "DeviceManager");
                } else {
                    Strings2.appendAndLog(new StringBuilder("other device "), otherDevice.friendlyName, "DeviceManager");
                }
            }

            // addDevice runs only when addOrReplaceDevice returns true. On false, the connect()
            // call and listener registration above still stand.
            if (mgr.addOrReplaceDevice(renderer)) {
                mgr.addDevice(renderer);
            }
        }
    }

    @Override
    public final void onDeviceRemoved(DiscoveryManager discoveryManager, ConnectableDevice connectableDevice) {
        Log.d("ConnectSDKDiscoveryManagerListener", "onDeviceRemoved" + connectableDevice.getFriendlyName());
        DeviceManager deviceManager = DeviceManager.getInstance();
        // Holding DeviceManager.root stops other code that locks it from changing the lists
        // mid-scan.
        synchronized(deviceManager.root) {
            // Matches are collected first and removed in a second pass, because removing from an
            // ArrayList inside its for-each loop throws ConcurrentModificationException. Matching
            // needs both friendly name and host, so a same-named device at another address
            // survives.
            ArrayList matches = new ArrayList<>();
            for(Object item : (ArrayList) deviceManager.validDevices) {
                KRendererDevice candidate = (KRendererDevice)item;
                if (EqualityUtils.areEqual(candidate.friendlyName, connectableDevice.getFriendlyName()) && EqualityUtils.areEqual(candidate.host, connectableDevice.getIpAddress())) {
                    matches.add(candidate);
                }
            }

            for(Object item : matches) {
                KRendererDevice deviceFound = (KRendererDevice)item;
                ((ArrayList) deviceManager.validDevices).remove(deviceFound);
            }

            // The scratch list is cleared so it can be reused for the second list.
            matches.clear();

            for(Object item : (ArrayList) deviceManager.devices) {
                KRendererDevice candidate = (KRendererDevice)item;
                if (EqualityUtils.areEqual(candidate.friendlyName, connectableDevice.getFriendlyName()) && EqualityUtils.areEqual(candidate.host, connectableDevice.getIpAddress())) {
                    matches.add(candidate);
                }
            }

            for(Object item : matches) {
                KRendererDevice deviceFound = (KRendererDevice)item;
                ((ArrayList) deviceManager.devices).remove(deviceFound);
            }

            matches.clear();
            // The current renderer is cleared through MirrorToTvManager only when it matches both
            // name and host. Removing any other device leaves the current renderer in place.
            KRendererDevice current = (KRendererDevice) deviceManager.currentDevice;
            if (current != null && EqualityUtils.areEqual(current.friendlyName, connectableDevice.getFriendlyName()) && EqualityUtils.areEqual(((KRendererDevice)deviceManager.currentDevice).host, connectableDevice.getIpAddress())) {
                AppLogger.log("DeviceManager", "removeDevice(ConnectableDevice");
                MirrorToTvManager.setCurrentRenderer(null);
            }
        }
    }

    @Override
    public final void onDeviceUpdated(DiscoveryManager discoveryManager, ConnectableDevice connectableDevice) {
        Log.d("ConnectSDKDiscoveryManagerListener", "onDeviceUpdated" + connectableDevice.getFriendlyName());
    }

    @Override
    public final void onDiscoveryFailed(DiscoveryManager discoveryManager, ServiceCommandError error) {}
}
