// Stand-in for the measurement SDK's event listener proxy base: logs an event and identifies the listener it wraps.
package unnamed;

import android.os.Bundle;

public abstract class EventListenerBase {
    public abstract void logEvent(String origin, String name, Bundle bundle, long timestamp);

    public abstract int identityHash();
}
