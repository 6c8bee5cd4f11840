// Stand-in for a piece of Firebase Analytics' internals: logs an analytics event.
package unnamed;

import android.os.Bundle;

public interface MeasurementEvents {
    void logEvent(String origin, Bundle params, String name);
}
