// Stand-in for Connect SDK's ConnectableDevice (not served by any registry): one discovered device and its services.
package com.connectsdk.device;

import com.connectsdk.core.Threads;
import com.connectsdk.service.DeviceService;
import com.connectsdk.service.WebOSTVService;
import com.connectsdk.service.capability.Launcher;
import com.connectsdk.service.command.ServiceCommandError;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

/** One device (one IP) with the services matched to it; listener events arrive on the main Looper. */
public final class ConnectableDevice {
    private final String ipAddress;
    private final String id;
    private final String friendlyName;
    private final String modelName;
    private final String modelNumber;
    private final Map<String, DeviceService> services = new LinkedHashMap<>();
    private final List<ConnectableDeviceListener> listeners = new CopyOnWriteArrayList<>();
    private boolean readyReported;

    public ConnectableDevice(String ipAddress, String id, String friendlyName, String modelName, String modelNumber) {
        this.ipAddress = ipAddress;
        this.id = id;
        this.friendlyName = friendlyName;
        this.modelName = modelName;
        this.modelNumber = modelNumber;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    /** The UUID from the device description's UDN. */
    public String getId() {
        return id;
    }

    public String getFriendlyName() {
        return friendlyName;
    }

    public String getModelName() {
        return modelName;
    }

    public String getModelNumber() {
        return modelNumber;
    }

    public synchronized DeviceService getServiceByName(String name) {
        return services.get(name);
    }

    /** Adds a service unless one of that name is there; returns whether it was added. */
    public boolean addService(DeviceService service) {
        // Unlike Connect SDK, where addService returns nothing and puts the new service over any
        // service of the same name, this stub keeps the first service of a name, returns false for
        // the duplicate, and reports only the capabilities that were new.
        List<String> added;
        synchronized (this) {
            Set<String> before = new LinkedHashSet<>(getCapabilities());
            if (services.putIfAbsent(service.getServiceName(), service) != null) {
                return false;
            }
            added = new ArrayList<>(getCapabilities());
            added.removeAll(before);
        }
        if (!added.isEmpty()) {
            dispatch(listener -> listener.onCapabilityUpdated(this, added, List.of()));
        }
        return true;
    }

    public synchronized List<String> getCapabilities() {
        Set<String> all = new LinkedHashSet<>();
        for (DeviceService service : services.values()) {
            all.addAll(service.getCapabilities());
        }
        return new ArrayList<>(all);
    }

    /** The webOS service when there is one, else the first other service that launches apps, else null. */
    public synchronized Launcher getLauncher() {
        // Connect SDK chooses the launcher by each service's priority for the Launcher capability;
        // this stub takes the webOS service whenever there is one, otherwise the first Launcher in
        // the order the services were added.
        Launcher found = null;
        for (DeviceService service : services.values()) {
            if (service instanceof WebOSTVService webOS) {
                return webOS;
            }
            if (found == null && service instanceof Launcher launcher) {
                found = launcher;
            }
        }
        return found;
    }

    public void addListener(ConnectableDeviceListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /** Connects every service; onDeviceReady follows once all are connected. */
    public void connect() {
        List<DeviceService> all;
        synchronized (this) {
            readyReported = false;
            all = new ArrayList<>(services.values());
        }
        for (DeviceService service : all) {
            service.connect(serviceListener);
        }
    }

    public void disconnect() {
        List<DeviceService> all;
        synchronized (this) {
            all = new ArrayList<>(services.values());
        }
        for (DeviceService service : all) {
            service.disconnect();
        }
    }

    private void dispatch(Consumer<ConnectableDeviceListener> event) {
        for (ConnectableDeviceListener listener : listeners) {
            Threads.ui(() -> event.accept(listener));
        }
    }

    private final DeviceService.Listener serviceListener = new DeviceService.Listener() {
        @Override
        public void onConnected(DeviceService service) {
            synchronized (ConnectableDevice.this) {
                if (readyReported) {
                    return;
                }
                for (DeviceService each : services.values()) {
                    if (!each.isConnected()) {
                        return;
                    }
                }
                readyReported = true;
            }
            dispatch(listener -> listener.onDeviceReady(ConnectableDevice.this));
        }

        @Override
        public void onPairingRequired(DeviceService service, DeviceService.PairingType pairingType) {
            dispatch(listener -> listener.onPairingRequired(ConnectableDevice.this, service, pairingType));
        }

        @Override
        public void onDisconnected(DeviceService service) {
            synchronized (ConnectableDevice.this) {
                readyReported = false;
            }
            dispatch(listener -> listener.onDeviceDisconnected(ConnectableDevice.this));
        }

        @Override
        public void onConnectionFailed(DeviceService service, ServiceCommandError error) {
            dispatch(listener -> listener.onConnectionFailed(ConnectableDevice.this, error));
        }
    };
}
