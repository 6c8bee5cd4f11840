// Stand-in for a piece of the ads SDK's internal dependency graph: the device profile module.
package unnamed;

public interface DeviceModule extends DependencyProvider {
    DeviceProfile provideDeviceInfo();
}
