// Stand-in for a piece of the ads SDK's internal dependency graph: the signal collector.
package unnamed;

public class SignalCollector {
}
