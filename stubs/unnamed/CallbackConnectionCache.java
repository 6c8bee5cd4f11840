// Stand-in for WhisperLink's callback connection cache: registered callbacks by id; with no device to call back, events are logged.
package unnamed;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class CallbackConnectionCache {
    /** Guards secondary. */
    public final ReentrantReadWriteLock primary = new ReentrantReadWriteLock();
    /** Callback id to DeviceCallback. */
    public final HashMap secondary = new HashMap();

    public Set getListeners() {
        primary.readLock().lock();
        try {
            return new HashSet(secondary.values());
        } finally {
            primary.readLock().unlock();
        }
    }

    /**
     * This stub ignores clientFactory and type, which the library cache uses to open callback
     * connections; only the entry is stored under its service id.
     */
    public void register(DeviceCallback entry, Object clientFactory, Class type) {
        if (entry == null || entry.service == null) {
            throw new IllegalArgumentException("Callback cannot be null");
        }
        primary.writeLock().lock();
        try {
            secondary.put(entry.service.sid, entry);
        } finally {
            primary.writeLock().unlock();
        }
    }

    public void unregister(DeviceCallback entry) {
        if (entry == null || entry.service == null) {
            throw new IllegalArgumentException("Callback cannot be null");
        }
        removeCallback(entry.service.sid);
    }

    public void removeCallback(String callbackId) {
        primary.writeLock().lock();
        try {
            secondary.remove(callbackId);
        } finally {
            primary.writeLock().unlock();
        }
    }

    public void clear() {
        primary.writeLock().lock();
        try {
            secondary.clear();
        } finally {
            primary.writeLock().unlock();
        }
    }

    /** A callback needs a connection to its device; none can be made here. */
    public void notifyListener(DeviceCallback entry, Object event) {
        Log2.debug("CallbackConnectionCache", "No WhisperLink connection for callback "
                + StringUtils2.describeListener(entry) + ", event dropped", null);
    }
}
