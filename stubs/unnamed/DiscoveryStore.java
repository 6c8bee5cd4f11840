// Stand-in for a piece of WhisperLink's mDNS discovery: the devices and their services found so far.
package unnamed;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

public class DiscoveryStore {
    /** Services in a stable order: by service id. */
    public static final Comparator<Object> SERVICE_ORDER =
            Comparator.comparing(service -> String.valueOf(((ConnectionRequest) service).sid));

    public final Map<String, Device> devices = new HashMap<>();

    public synchronized Device findDevice(String uuid, boolean includeLocal) {
        return devices.get(uuid);
    }
}
