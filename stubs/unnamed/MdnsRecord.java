// Stand-in for a piece of WhisperLink's mDNS discovery: what a service name announces: service id, uuid, hash and sequence.
package unnamed;

public class MdnsRecord {
    public String name;
    public String serviceId;
    public String uuid;
    public String hash;
    public int sequence;
    public boolean complete;
    public int state;

    /** Names look like "SERVICEID-UUID-HASH-SEQUENCE"; null when the name has another form. */
    public static MdnsRecord fromServiceName(String name) {
        String[] parts = name.split("-");
        if (parts.length != 4) {
            return null;
        }
        MdnsRecord record = new MdnsRecord();
        record.name = name;
        record.serviceId = parts[0];
        record.uuid = parts[1];
        record.hash = parts[2];
        try {
            record.sequence = Integer.parseInt(parts[3]);
        } catch (NumberFormatException e) {
            return null;
        }
        return record;
    }

    public synchronized String getUuid() {
        return uuid;
    }
}
