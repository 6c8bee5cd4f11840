// Stand-in for a piece of the ads SDK's internal dependency graph: the timeout policy.
package unnamed;

public class TimeoutPolicy {
}
