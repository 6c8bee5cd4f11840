// Stand-in for a piece of the ads SDK's internal dependency graph: the retry policy.
package unnamed;

public class RetryPolicy {
}
