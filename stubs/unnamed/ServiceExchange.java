// Stand-in for a piece of WhisperLink's mDNS discovery: gets the services of a device, from a stored hash or by asking it; no device answers here.
package unnamed;

public final class ServiceExchange {
    private ServiceExchange() {
    }

    /** Asking a device needs a WhisperLink connection, which this stand-in has not: no services. */
    public static DeviceServices exchangeServices(Device device, CallbackBundle callbacks, String channel,
            DiscoveryExplorer explorer, DiscoveryStore store) {
        return null;
    }

    /** The services stored for hash, or null when none are. */
    public static DeviceServices servicesFromHash(Device device, String hash, DiscoveryStore store,
            CallbackBundle callbacks, DiscoveryExplorer explorer, boolean refresh) {
        return null;
    }
}
