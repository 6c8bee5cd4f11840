// Stand-in for WhisperLink's device info reply: the local device, the looked-up device and the local services hash.
package unnamed;

public class DeviceInfo {
    public int status;
    public final boolean[] isSet = new boolean[1];
    public Device localDevice;
    public Device device;
    public String servicesHash;
}
