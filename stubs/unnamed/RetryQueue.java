// Stand-in for a piece of the ads SDK's internal dependency graph: the retry queue.
package unnamed;

public class RetryQueue {
}
