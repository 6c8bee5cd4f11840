// Stand-in for WhisperLink's discovery store entry: one device with its services keyed by sid.
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

public class ServiceEntry {
    public final HashMap servicesById = new HashMap();
    public Device device;
    public boolean active = true;

    public ServiceEntry(ConnectionRequest service, Device device) {
        this.device = device;
        if (service != null) {
            addService(service);
        }
    }

    public synchronized void addService(ConnectionRequest service) {
        servicesById.put(service.sid, service);
    }

    public synchronized boolean isActive() {
        return active;
    }

    /** The device, or null when only an active one is asked for and this entry is inactive. */
    public synchronized Device getDevice(boolean activeOnly) {
        if (activeOnly && !active) {
            return null;
        }
        return device;
    }

    public synchronized ArrayList listServices() {
        return new ArrayList(servicesById.values());
    }

    public synchronized ArrayList getServices() {
        return new ArrayList(servicesById.values());
    }
}
