// Stand-in for a piece of the ads SDK's internal dependency graph: the quota tracker.
package unnamed;

public class QuotaTracker {
}
