package unnamed;

/** Settings of the casting renderers. */
public final class DeviceConfig {
    private DeviceConfig() {
    }

    /** The stream a TV is given when casting stops there; none is configured here. */
    public static String defaultUri() {
        return "";
    }
}
