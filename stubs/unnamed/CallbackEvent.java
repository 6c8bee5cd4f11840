// Stand-in for a WhisperLink registrar callback event: a service change on a device, seen by an explorer.
package unnamed;

public class CallbackEvent {
    public final Device device;
    public final ConnectionRequest description;
    public final String explorerId;
    public final int kind;

    public CallbackEvent(Device device, ConnectionRequest description, String explorerId, int kind) {
        this.device = device;
        this.description = description;
        this.explorerId = explorerId;
        this.kind = kind;
    }
}
