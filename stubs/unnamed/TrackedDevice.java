// Stand-in for a device record tracked by WhisperLink's second discovery manager.
package unnamed;

public class TrackedDevice {
    public Device device;
}
