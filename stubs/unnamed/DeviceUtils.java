// Stand-in for WhisperLink's device helpers: whether a device is this device.
package unnamed;

public final class DeviceUtils {
    private DeviceUtils() {
    }

    public static boolean isLocal(Device device) {
        Device local = StringUtils2.getLocalDevice();
        return device != null && local != null && device.uuid != null && device.uuid.equals(local.uuid);
    }
}
