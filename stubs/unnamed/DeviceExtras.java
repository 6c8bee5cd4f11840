// Stand-in for a piece of WhisperLink's mDNS discovery: applies the extras a device advertises.
package unnamed;

public final class DeviceExtras {
    private DeviceExtras() {
    }

    /** "ad" lists the extras as key=value pairs joined by ','. */
    public static void applyAdvertised(Device device, String advertised) {
        if (advertised == null || advertised.isEmpty()) {
            return;
        }
        for (String pair : advertised.split(",")) {
            int equals = pair.indexOf('=');
            if (equals > 0) {
                device.extras.put(pair.substring(0, equals), pair.substring(equals + 1));
            }
        }
    }
}
