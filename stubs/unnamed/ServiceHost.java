// Stand-in for a piece of the Google Mobile Ads SDK's internals: the host of a component.
package unnamed;

public class ServiceHost {
    public ServiceComponent component;

    public static void checkInitialized(ServiceComponent component) {
        if (component == null) {
            throw new IllegalStateException("Component not initialized");
        }
    }
}
