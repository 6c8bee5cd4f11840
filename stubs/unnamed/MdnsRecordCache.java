// Stand-in for a piece of WhisperLink's mDNS discovery: the records seen, by service name.
package unnamed;

import java.util.HashMap;
import java.util.Objects;

public class MdnsRecordCache {
    public final HashMap<String, MdnsRecord> records = new HashMap<>();

    public synchronized MdnsRecord get(String name) {
        return records.get(name);
    }

    public synchronized MdnsRecord find(String serviceId, String uuid) {
        for (MdnsRecord record : records.values()) {
            if (Objects.equals(record.serviceId, serviceId) && Objects.equals(record.getUuid(), uuid)) {
                return record;
            }
        }
        return null;
    }

    public synchronized void replace(MdnsRecord old, MdnsRecord record) {
        records.remove(old.name);
        records.put(record.name, record);
    }
}
