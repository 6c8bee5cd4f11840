// Stand-in for Cling's Registry (not served by any registry): the devices found so far, and the listeners told about them.
package org.fourthline.cling.registry;

import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.fourthline.cling.model.meta.RemoteDevice;
import org.fourthline.cling.model.types.UDN;

/**
 * Cling's Registry is an interface implemented by RegistryImpl; this stub is a class that holds
 * remote devices only. It takes each max-age as an argument instead of reading it from the device
 * identity. Devices expire only when removeExpiredDevices is called, not on a background
 * maintenance thread as in Cling.
 */
public class Registry {
    private static final Logger LOG = Logger.getLogger(Registry.class.getName());

    private final CopyOnWriteArrayList<RegistryListener> listeners = new CopyOnWriteArrayList<>();
    private final Map<UDN, Entry> devices = new LinkedHashMap<>();

    public void addListener(RegistryListener listener) {
        listeners.addIfAbsent(listener);
    }

    public void removeListener(RegistryListener listener) {
        listeners.remove(listener);
    }

    /** Keeps a known device at this description URL for maxAgeSeconds more; false if none is known. */
    public synchronized boolean refresh(URL descriptorURL, int maxAgeSeconds) {
        String location = descriptorURL.toString();
        for (Entry entry : devices.values()) {
            if (entry.device.getIdentity().getDescriptorURL().toString().equals(location)) {
                entry.expiresAt = expiry(maxAgeSeconds);
                return true;
            }
        }
        return false;
    }

    /** A device whose UDN moved to another description URL is reported removed, then added again. */
    public void addDevice(RemoteDevice device, int maxAgeSeconds) {
        RemoteDevice replaced;
        synchronized (this) {
            UDN udn = device.getIdentity().getUdn();
            Entry old = devices.get(udn);
            if (old != null && old.device.getIdentity().getDescriptorURL().toString()
                    .equals(device.getIdentity().getDescriptorURL().toString())) {
                old.expiresAt = expiry(maxAgeSeconds);
                return;
            }
            replaced = old == null ? null : old.device;
            devices.put(udn, new Entry(device, expiry(maxAgeSeconds)));
        }
        if (replaced != null) {
            notifyListeners(replaced, false);
        }
        notifyListeners(device, true);
    }

    /** Drops devices that did not answer a search within their announced max-age. */
    public void removeExpiredDevices() {
        List<RemoteDevice> expired = new ArrayList<>();
        synchronized (this) {
            long now = System.currentTimeMillis();
            for (Iterator<Entry> it = devices.values().iterator(); it.hasNext(); ) {
                Entry entry = it.next();
                if (entry.expiresAt <= now) {
                    expired.add(entry.device);
                    it.remove();
                }
            }
        }
        for (RemoteDevice device : expired) {
            notifyListeners(device, false);
        }
    }

    /**
     * Listeners run here one after another on the calling thread, whereas Cling hands each
     * notification to its registry-listener executor.
     */
    private void notifyListeners(RemoteDevice device, boolean added) {
        for (RegistryListener listener : listeners) {
            try {
                if (added) {
                    listener.remoteDeviceAdded(this, device);
                } else {
                    listener.remoteDeviceRemoved(this, device);
                }
            } catch (RuntimeException e) {
                LOG.log(Level.WARNING, "Registry listener failed on " + device, e);
            }
        }
    }

    private static long expiry(int maxAgeSeconds) {
        return System.currentTimeMillis() + maxAgeSeconds * 1000L;
    }

    private static final class Entry {
        final RemoteDevice device;
        long expiresAt;

        Entry(RemoteDevice device, long expiresAt) {
            this.device = device;
            this.expiresAt = expiresAt;
        }
    }
}
