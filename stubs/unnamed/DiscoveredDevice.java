// Stand-in for WhisperPlay's description of a device found with a remote install service.
package unnamed;

public class DiscoveredDevice {
    public final Device device;

    public DiscoveredDevice(Device device) {
        this.device = device;
    }
}
