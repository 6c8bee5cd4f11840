// Stand-in for the measurement SDK's internal event logger interface.
package unnamed;

import android.os.Bundle;

public interface MeasurementEventLogger {
    void logEvent(String appId, Bundle params, String eventName);
}
