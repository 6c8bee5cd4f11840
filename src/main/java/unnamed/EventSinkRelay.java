/*
 * Relays each EventSink callback to the listeners held by ProtocolAdapter, sending shared
 * singleton callbacks for open and close and a new Dispatcher for each event; only onOpened is
 * synchronized.
 */
package unnamed;

import java.util.Set;

public final class EventSinkRelay extends ProtocolAdapter implements EventSink {
    public EventSinkRelay(Set set) {
        super(set);
    }

    @Override
    public final synchronized void onOpened() {
        notifyListeners(OpenedCallback.INSTANCE);
    }

    @Override
    public final void onClosed() {
        notifyListeners(ClosedCallback.INSTANCE);
    }

    @Override
    public final void onEvent(EventPayload payload) {
        notifyListeners(new Dispatcher(payload, 11));
    }
}
