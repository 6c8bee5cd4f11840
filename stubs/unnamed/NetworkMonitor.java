// Stand-in for a piece of the ads SDK's internal dependency graph: the network monitor.
package unnamed;

public class NetworkMonitor {
}
