// Stand-in for WhisperLink's connect info: the device, service, channel and filter one connection attempt uses.
package unnamed;

public final class EventManager {
    public final Object device;
    public final Object description;
    public final Object channel;
    public final Object filter;
    public final int timeoutSeconds;
    public final boolean secure;

    public EventManager(Device device, ConnectionRequest description, String channel, ConnectionFilter filter, int timeoutSeconds, boolean secure) {
        this.device = device;
        this.description = description;
        this.channel = channel;
        this.filter = filter;
        this.timeoutSeconds = timeoutSeconds;
        this.secure = secure;
    }
}
