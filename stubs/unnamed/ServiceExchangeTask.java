// Stand-in for WhisperLink's service exchange with a device found through a connection; no device answers here.
package unnamed;

public class ServiceExchangeTask implements Runnable {
    public final DiscoveryManager2 manager;
    public final Device device;
    public final DiscoveryListener explorer;
    public final String serviceId;
    public final String channel;

    public ServiceExchangeTask(DiscoveryManager2 manager, Device device, DiscoveryListener explorer, String serviceId, String channel) {
        this.manager = manager;
        this.device = device;
        this.explorer = explorer;
        this.serviceId = serviceId;
        this.channel = channel;
    }

    @Override
    public void run() {
        Log2.warning("DiscoveryManager", "Cannot exchange services with " + StringUtils2.describeDevice(device)
                + " on " + channel + ": no WhisperLink device reachable", null);
    }
}
