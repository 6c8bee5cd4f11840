// Stand-in for Connect SDK's DiscoveryManager (not served by any registry): SSDP discovery of webOS, DLNA and DIAL devices.
package com.connectsdk.discovery;

import android.content.Context;

import com.connectsdk.core.Threads;
import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.discovery.provider.SSDPDiscoveryProvider;
import com.connectsdk.service.DIALService;
import com.connectsdk.service.DLNAService;
import com.connectsdk.service.DeviceService;
import com.connectsdk.service.WebOSTVService;
import com.connectsdk.service.command.ServiceCommandError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BiConsumer;

/** Matches SSDP finds to the registered services, filters them by capability and reports them on the main Looper. */
public final class DiscoveryManager {
    private static DiscoveryManager instance;

    private final List<DiscoveryManagerListener> listeners = new CopyOnWriteArrayList<>();
    // registered service class -> its SSDP search target
    private final Map<Class<? extends DeviceService>, String> services = new LinkedHashMap<>();
    private final Map<String, ConnectableDevice> devices = new LinkedHashMap<>(); // by IP
    private final Map<String, Long> lastSeen = new HashMap<>();
    private final Set<String> reported = new HashSet<>();
    private final SSDPDiscoveryProvider ssdp = new SSDPDiscoveryProvider(new SSDPDiscoveryProvider.Listener() {
        @Override
        public void onResponse(Map<String, String> headers, SSDPDiscoveryProvider.Description description) {
            handleResponse(headers, description);
        }

        @Override
        public void onSearchRound() {
            pruneUnseen();
        }

        @Override
        public void onFailure(Exception error) {
            ServiceCommandError failure = new ServiceCommandError("SSDP discovery failed: " + error);
            for (DiscoveryManagerListener listener : listeners) {
                Threads.ui(() -> listener.onDiscoveryFailed(DiscoveryManager.this, failure));
            }
        }
    });
    private List<CapabilityFilter> filters = List.of();

    private DiscoveryManager() {
    }

    /** Creates a new shared manager on each call, with no devices or listeners yet; the previous one stops searching. */
    public static synchronized void init(Context context) {
        if (instance != null) {
            instance.listeners.clear();
            instance.ssdp.stop();
        }
        // The context goes unused in this stub, while Connect SDK's manager uses it to take a
        // Wi-Fi multicast lock and to follow network changes.
        instance = new DiscoveryManager();
    }

    public static synchronized DiscoveryManager getInstance() {
        if (instance == null) {
            // This stub throws IllegalStateException here, while Connect SDK throws an Error that
            // asks for init(Context) to be called first.
            throw new IllegalStateException("DiscoveryManager.init(context) has not been called");
        }
        return instance;
    }

    /** A device is reported when it passes any one filter; with none, every matched device is. */
    public void setCapabilityFilters(CapabilityFilter... filters) {
        synchronized (this) {
            this.filters = List.of(filters);
        }
        for (ConnectableDevice device : snapshot()) {
            report(device, false);
        }
    }

    /** Only SSDP discovery exists here, so the provider class is only a marker. */
    public synchronized void registerDeviceService(Class<? extends DeviceService> serviceClass,
            Class<? extends SSDPDiscoveryProvider> providerClass) {
        // This stub knows only these three service classes and throws for any other. Connect SDK
        // instead builds the given provider class by reflection and asks the service class for its
        // discovery filter.
        String searchTarget;
        if (serviceClass == WebOSTVService.class) {
            searchTarget = "urn:lge-com:service:webos-second-screen:1";
        } else if (serviceClass == DLNAService.class) {
            searchTarget = "urn:schemas-upnp-org:device:MediaRenderer:1";
        } else if (serviceClass == DIALService.class) {
            searchTarget = "urn:dial-multiscreen-org:service:dial:1";
        } else {
            throw new IllegalArgumentException("no discovery for " + serviceClass.getName());
        }
        services.put(serviceClass, searchTarget);
        ssdp.addSearchTarget(searchTarget);
    }

    /** Adds a listener and tells it at once about the devices already reported. */
    public void addListener(DiscoveryManagerListener listener) {
        listeners.add(listener);
        List<ConnectableDevice> known = new ArrayList<>();
        synchronized (this) {
            for (String ip : reported) {
                known.add(devices.get(ip));
            }
        }
        for (ConnectableDevice device : known) {
            Threads.ui(() -> listener.onDeviceAdded(this, device));
        }
    }

    /** Starts discovery on a background thread; when it already runs, searches again at once. */
    public void start() {
        ssdp.start();
    }

    private void handleResponse(Map<String, String> headers, SSDPDiscoveryProvider.Description description) {
        ConnectableDevice device;
        boolean changed = false;
        synchronized (this) {
            String ip = description.ip;
            lastSeen.put(ip, System.currentTimeMillis());
            device = devices.get(ip);
            if (device == null) {
                device = new ConnectableDevice(ip, uuid(description.udn, headers.get("USN"), ip),
                        description.friendlyName, description.modelName, description.modelNumber);
            }
            for (Class<? extends DeviceService> serviceClass : services.keySet()) {
                DeviceService service = matchingService(serviceClass, headers, description);
                if (service != null && device.addService(service)) {
                    changed = true;
                }
            }
            if (!changed && !devices.containsKey(ip)) {
                return; // answers none of the registered services
            }
            devices.put(ip, device);
        }
        report(device, changed);
    }

    private static DeviceService matchingService(Class<? extends DeviceService> serviceClass,
            Map<String, String> headers, SSDPDiscoveryProvider.Description description) {
        String searchTarget = headers.getOrDefault("ST", "");
        String server = headers.getOrDefault("SERVER", "");
        if (serviceClass == WebOSTVService.class) {
            boolean lg = description.manufacturer != null && description.manufacturer.startsWith("LG Electronics")
                    && server.toLowerCase(Locale.ROOT).contains("webos");
            if (lg || searchTarget.contains("webos-second-screen")
                    || contains(description.serviceTypes, "webos-second-screen")) {
                return new WebOSTVService(description.ip, server);
            }
        } else if (serviceClass == DLNAService.class) {
            if (contains(description.deviceTypes, ":MediaRenderer:")
                    || contains(description.serviceTypes, ":AVTransport:")) {
                return new DLNAService(description.ip);
            }
        } else if (serviceClass == DIALService.class) {
            if (description.applicationUrl != null) {
                return new DIALService(description.ip, description.applicationUrl);
            }
        }
        return null;
    }

    private static boolean contains(List<String> values, String part) {
        for (String value : values) {
            if (value.contains(part)) {
                return true;
            }
        }
        return false;
    }

    private static String uuid(String udn, String usn, String fallback) {
        String value = udn != null ? udn : usn;
        if (value == null || !value.startsWith("uuid:")) {
            return fallback;
        }
        int end = value.indexOf("::");
        return value.substring(5, end < 0 ? value.length() : end);
    }

    private void report(ConnectableDevice device, boolean changed) {
        BiConsumer<DiscoveryManagerListener, ConnectableDevice> event = null;
        synchronized (this) {
            String ip = device.getIpAddress();
            boolean passes = devices.get(ip) == device && passesFilters(device);
            if (passes && reported.add(ip)) {
                event = (listener, d) -> listener.onDeviceAdded(this, d);
            } else if (passes && changed) {
                event = (listener, d) -> listener.onDeviceUpdated(this, d);
            } else if (!passes && reported.remove(ip)) {
                event = (listener, d) -> listener.onDeviceRemoved(this, d);
            }
        }
        if (event != null) {
            BiConsumer<DiscoveryManagerListener, ConnectableDevice> fire = event;
            for (DiscoveryManagerListener listener : listeners) {
                Threads.ui(() -> fire.accept(listener, device));
            }
        }
    }

    private synchronized boolean passesFilters(ConnectableDevice device) {
        if (filters.isEmpty()) {
            return true;
        }
        List<String> capabilities = device.getCapabilities();
        for (CapabilityFilter filter : filters) {
            if (filter.matches(capabilities)) {
                return true;
            }
        }
        return false;
    }

    // Devices that answered no search for three rounds are gone.
    private void pruneUnseen() {
        long limit = System.currentTimeMillis() - 3 * Long.getLong("connectsdk.ssdp.interval", 10_000L);
        List<ConnectableDevice> gone = new ArrayList<>();
        synchronized (this) {
            for (ConnectableDevice device : new ArrayList<>(devices.values())) {
                String ip = device.getIpAddress();
                if (lastSeen.getOrDefault(ip, 0L) < limit) {
                    devices.remove(ip);
                    lastSeen.remove(ip);
                    ssdp.forget(ip);
                    gone.add(device);
                }
            }
        }
        for (ConnectableDevice device : gone) {
            report(device, false);
            device.disconnect();
        }
    }

    private synchronized List<ConnectableDevice> snapshot() {
        return new ArrayList<>(devices.values());
    }
}
