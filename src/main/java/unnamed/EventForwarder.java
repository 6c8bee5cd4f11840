/*
 * Adapts an AppMeasurementSdk.OnEventListener to this event listener type: every logged event is
 * passed unchanged to the wrapped sink. Identity is based on the sink, so forwarders wrapping the
 * same listener report the same hash.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

public final class EventForwarder extends EventListenerBase {
    public final AppMeasurementSdk.OnEventListener sink;

    public EventForwarder(AppMeasurementSdk.OnEventListener sink) {
        this.sink = sink;
    }

    @Override
    public final void logEvent(String origin, String name, Bundle bundle, long timestamp) {
        this.sink.onEvent(origin, name, bundle, timestamp);
    }

    @Override
    public final int identityHash() {
        // Uses the sink's identity hash, so two forwarders around the same sink give equal values.
        return System.identityHashCode(this.sink);
    }
}
