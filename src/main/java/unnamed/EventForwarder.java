package unnamed;

import android.os.Bundle;

public final class EventForwarder extends EventListenerBase {
    public final EventSink sink;

    public EventForwarder(EventSink sink) {
        this.sink = sink;
    }

    @Override
    public final void logEvent(String origin, String name, Bundle bundle, long timestamp) {
        this.sink.onEvent(origin, name, bundle, timestamp);
    }

    @Override
    public final int identityHash() {
        return System.identityHashCode(this.sink);
    }
}
