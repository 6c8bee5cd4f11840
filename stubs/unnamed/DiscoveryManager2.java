// Stand-in for WhisperLink's discovery managers (merged): no explorer is available here, since no Amazon device discovery runs on this machine.
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public class DiscoveryManager2 {
    /** Explorers by id; none exists on this machine. */
    private static final HashMap EXPLORERS = new HashMap();

    /** The discovery store (TaggedHolder2) of the registrar. */
    public Object store;
    /** The second discovery manager. */
    public Object secondary;
    /** TransportStore on the first manager, DeviceTracker on the second. */
    public Object tracker;
    public Object dispatcher;
    public final Object lock = new Object();
    /** On the second manager: the unavailable channels. */
    public Object channels = new ArrayList();

    public DiscoveryManager2(ServiceRegistrar registrar, ServiceDiscovery discovery) {
        this.store = registrar.deviceStore;
        DiscoveryManager2 second = new DiscoveryManager2();
        second.tracker = new DeviceTracker();
        this.secondary = second;
        this.tracker = new TransportStore();
        this.dispatcher = new TaskDispatcher();
    }

    private DiscoveryManager2() {
    }

    public static ArrayList getExplorerIds() {
        synchronized (EXPLORERS) {
            return new ArrayList(EXPLORERS.keySet());
        }
    }

    public static DiscoveryListener getExplorer(String id) {
        synchronized (EXPLORERS) {
            return (DiscoveryListener) EXPLORERS.get(id);
        }
    }

    public static Collection getAllExplorers() {
        synchronized (EXPLORERS) {
            return new ArrayList(EXPLORERS.values());
        }
    }

    public static HashSet getExplorersForChannel(String channel) {
        HashSet result = new HashSet();
        for (Object explorer : getAllExplorers()) {
            if (channel != null && channel.equals(((DiscoveryListener) explorer).getTransportId())) {
                result.add(explorer);
            }
        }
        return result;
    }

    private static void requireExplorers(List ids) {
        if (ids == null) {
            return;
        }
        for (Object id : ids) {
            if (getExplorer((String) id) == null) {
                throw new IllegalStateException("No explorer available for id=" + id);
            }
        }
    }

    public static void search(List ids, boolean clearCache) {
        requireExplorers(ids);
    }

    public static void cancelSearch(List ids) {
        requireExplorers(ids);
    }

    /** Returns the ids whose discoverability could not be changed. */
    public static ArrayList applyDiscoverable(List ids, boolean discoverable) {
        ArrayList failed = new ArrayList();
        for (Object id : ids) {
            if (getExplorer((String) id) == null) {
                failed.add(id);
            }
        }
        return failed;
    }

    public static void checkResult(ArrayList failed, String action) {
        if (!failed.isEmpty()) {
            throw new IllegalStateException(action + " failed for explorers " + failed);
        }
    }

    public void start() {
        Log2.info("DiscoveryManager", "No WhisperLink explorers available; discovery finds no devices", null);
    }

    public void announceRecords() {
    }

    public void verifyConnections(List devices) {
    }

    /** Refreshes the second manager's state after its unavailable channels changed. */
    public void clearState() {
    }
}
