// Stand-in for a piece of the ads SDK's internal dependency graph: the device profile.
package unnamed;

public class DeviceProfile {
}
