// Stand-in for WhisperLink's Thrift DeviceServices struct: a device with its services.
package unnamed;

import java.util.List;

public class DeviceServices {
    public final Device device;
    public final List services;

    public DeviceServices(Device device, List services) {
        this.device = device;
        this.services = services;
    }
}
