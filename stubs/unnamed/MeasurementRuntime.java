// Stand-in for the measurement SDK's runtime: holds its logger.
package unnamed;

public class MeasurementRuntime {
    public final MeasurementLog logger = new MeasurementLog();

    /** The component must exist before use. */
    public static void ensureInitialized(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
