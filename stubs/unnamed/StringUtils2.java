// Stand-in for WhisperLink's utility helpers: local device lookup, descriptions and access checks.
package unnamed;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TJSONProtocol;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.transport.TTransport;

public final class StringUtils2 {
    private StringUtils2() {
    }

    public static boolean isEmpty(String value) {
        return value == null || value.trim().length() == 0;
    }

    /** The device this platform runs on, or null while no platform is initialized. */
    public static Device getLocalDevice() {
        PlatformManager platform = PlatformManager.getInstance();
        return platform == null ? null : platform.localDevice;
    }

    public static String getLocalDeviceId() {
        Device device = getLocalDevice();
        return device == null ? null : device.uuid;
    }

    public static String describeDevice(Device device) {
        if (device == null) {
            return "null";
        }
        return device.friendlyName + " (" + device.uuid + ") routes=" + device.routes;
    }

    public static String describeListener(DeviceCallback entry) {
        if (entry == null) {
            return "null";
        }
        return (entry.service == null ? null : entry.service.sid) + "@"
                + (entry.device == null ? null : entry.device.uuid);
    }

    /** Callback services are registered under sids starting with "wlink_cb_". */
    public static boolean isCallbackName(ConnectionRequest description) {
        return description != null && description.sid != null && description.sid.startsWith("wlink_cb_");
    }

    public static String appendOwner(String owner, String name) {
        return isEmpty(owner) ? name : owner + "," + name;
    }

    /** True for the local device itself. */
    public static boolean isAllowedDevice(Device device) {
        String localId = getLocalDeviceId();
        return device != null && localId != null && localId.equals(device.uuid);
    }

    /** Rank 0 is the local device; any other device ranks 1. */
    public static int getRank(Device device, Device localDevice) {
        if (device != null && localDevice != null && device.uuid != null && device.uuid.equals(localDevice.uuid)) {
            return 0;
        }
        return 1;
    }

    /** The local device sees every service; other devices do not see local-only ones (access level 1). */
    public static boolean isAllowedFor(ConnectionRequest description, int rank) {
        return description != null && (rank == 0 || description.accessLevel != 1);
    }

    public static boolean isNullOrEmpty(String value) {
        return value == null || value.length() == 0;
    }

    public static Object checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }

    /** The device's uuid, for logs. */
    public static String describeShort(Device device) {
        return device == null ? "null" : device.uuid;
    }

    /** A device without its own remote route: the local device, which connections reach through local transports. */
    public static boolean isInvalid(Device device) {
        return isAllowedDevice(device);
    }

    public static boolean isBridge(ConnectionRequest description) {
        return description != null && FlagUtils.hasFlag(description.flags, ServiceFlags.BRIDGE);
    }

    /** Protocols a connection can use: "bp" binary, "cp" compact, "jp" JSON (names of this stand-in besides "bp"). */
    public static boolean isSupported(String protocol) {
        return "bp".equals(protocol) || "cp".equals(protocol) || "jp".equals(protocol);
    }

    public static TProtocol createProxy(TTransport transport, String protocol) {
        if ("cp".equals(protocol)) {
            return new TCompactProtocol(transport);
        }
        if ("jp".equals(protocol)) {
            return new TJSONProtocol(transport);
        }
        return new TBinaryProtocol(transport);
    }

    /** A connection to the registrar service; there is no registrar on this machine. */
    public static ServiceConnection2 getConnection() throws TException {
        throw new TException("No WhisperLink registrar reachable");
    }

    public static String getLocalId(Device device) {
        return device == null ? null : device.uuid;
    }
}
