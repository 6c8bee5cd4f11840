// Stand-in for a piece of WhisperLink's mDNS discovery: helpers about text and the local device.
package unnamed;

public final class LocalDeviceUtils {
    private LocalDeviceUtils() {
    }

    public static boolean isEmpty(String value) {
        return value == null || value.trim().isEmpty();
    }

    public static String getLocalUuid() {
        Device local = StringUtils2.getLocalDevice();
        return local == null ? null : local.uuid;
    }
}
