/*
 * Callback that does nothing on start and, on each event, has the target dispatch a new
 * SimpleListenerEvent (null, 7) to its registered listeners.
 */
package unnamed;

public final class EventForwarder2 implements ForwardingCallback {
    public final ProtocolAdapter target;

    public EventForwarder2(ProtocolAdapter target) {
        this.target = target;
    }

    @Override
    public final void onStart() {}

    @Override
    public final void onEvent() {
        ProtocolAdapter target = this.target;
        target.notifyListeners(new SimpleListenerEvent(null, 7));
    }
}
