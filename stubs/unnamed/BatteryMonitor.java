// Stand-in for a piece of the ads SDK's internal dependency graph: the battery monitor.
package unnamed;

public class BatteryMonitor {
}
