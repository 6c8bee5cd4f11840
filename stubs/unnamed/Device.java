// Stand-in for WhisperLink's Thrift Device struct: a device id, a name and its routes keyed by channel.
package unnamed;

import java.util.HashMap;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.TException;
import java.util.Map;

public class Device {
    public String uuid;
    public String friendlyName;
    public Map routes;

    public Device() {
    }

    /**
     * Copies only the uuid, the name and a shallow copy of the routes map, so the mDNS fields
     * below start at their defaults; a Thrift-generated copy constructor deep-copies every field.
     */
    public Device(Device other) {
        this.uuid = other.uuid;
        this.friendlyName = other.friendlyName;
        if (other.routes != null) {
            this.routes = new HashMap(other.routes);
        }
    }

    public int getRoutesSize() {
        return routes == null ? 0 : routes.size();
    }

    @Override
    public String toString() {
        return "Device(uuid:" + uuid + ", friendlyName:" + friendlyName + ", routes:" + routes + ")";
    }

    /** Reads the struct written by write; other fields are skipped. */
    public void read(TProtocol input) throws TException {
        input.readStructBegin();
        while (true) {
            TField field = input.readFieldBegin();
            if (field.type == 0) {
                break;
            }
            if (field.id == 1 && field.type == 11) {
                friendlyName = input.readString();
            } else if (field.id == 2 && field.type == 11) {
                uuid = input.readString();
            } else {
                org.apache.thrift.protocol.TProtocolUtil.skip(input, field.type);
            }
            input.readFieldEnd();
        }
        input.readStructEnd();
    }

    public boolean isEqualTo(Device other) {
        return other != null && java.util.Objects.equals(uuid, other.uuid)
                && java.util.Objects.equals(friendlyName, other.friendlyName);
    }

    /** Writes the struct in thrift form; the stand-in carries the uuid and the friendly name. */
    public void write(TProtocol output) throws TException {
        output.writeStructBegin(new TStruct());
        if (friendlyName != null) {
            output.writeFieldBegin(new TField("friendlyName", (byte) 11, (short) 1));
            output.writeString(friendlyName);
            output.writeFieldEnd();
        }
        if (uuid != null) {
            output.writeFieldBegin(new TField("uuid", (byte) 11, (short) 2));
            output.writeString(uuid);
            output.writeFieldEnd();
        }
        output.writeFieldStop();
        output.writeStructEnd();
    }

    // Fields of an mDNS-discovered device.
    public int deviceType;
    public String accountTag;
    /** Thrift field accountHint of the Device struct. */
    public String accountHint;
    public String channel;
    public String family;
    public int protocolVersion;
    public final Map<String, String> extras = new HashMap<>();

    /**
     * Sets only the value, with no presence flag kept; a Thrift-generated setter of a primitive
     * field also marks that field as set.
     */
    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public void setProtocolVersion(int protocolVersion) {
        this.protocolVersion = protocolVersion;
    }

    public void putRoute(String channel, Route route) {
        if (routes == null) {
            routes = new HashMap();
        }
        routes.put(channel, route);
    }

    /** The same device data: uuid, name, type and routes. */
    public boolean sameAs(Device other) {
        return other != null && java.util.Objects.equals(uuid, other.uuid)
                && java.util.Objects.equals(friendlyName, other.friendlyName) && deviceType == other.deviceType
                && java.util.Objects.equals(routes, other.routes);
    }
}
