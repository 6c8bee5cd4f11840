// Stand-in for a piece of Firebase Analytics' internals: the deferred deep link handler and its parts.
package unnamed;

import android.content.Context;

public class DeepLinkHandler {
    public AppState appState;
    public MeasurementLogger log;
    public DeepLinkComponent component;
    public MeasurementEvents eventLogger;
    public Context context;

    public static void requireInitialized(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static void requireLogger(MeasurementLogger logger) {
        if (logger == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
