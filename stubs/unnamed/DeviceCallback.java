// Stand-in for WhisperLink's Thrift DeviceCallback struct: a callback service on a device.
package unnamed;

public class DeviceCallback {
    public final ConnectionRequest service;
    public final Device device;
    public String interfaceId;

    public DeviceCallback(ConnectionRequest service, Device device) {
        this.service = service;
        this.device = device;
    }
}
