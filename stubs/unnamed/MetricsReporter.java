// Stand-in for a piece of the ads SDK's internal dependency graph: the metrics reporter.
package unnamed;

public class MetricsReporter {
}
