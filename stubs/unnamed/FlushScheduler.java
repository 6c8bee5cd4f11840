// Stand-in for a piece of the ads SDK's internal dependency graph: the flush scheduler.
package unnamed;

public class FlushScheduler {
}
