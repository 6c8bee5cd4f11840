// Stand-in for WhisperLink's service-removed callback event of a deregistered local service.
package unnamed;

public class DeregisterEvent extends CallbackEvent {
    public DeregisterEvent(Device device, ServiceRegistration registration, int kind) {
        super(device, registration.description, null, kind);
    }
}
