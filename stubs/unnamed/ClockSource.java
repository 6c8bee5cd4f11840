// Stand-in for a piece of the ads SDK's internal dependency graph: the clock.
package unnamed;

public class ClockSource {
}
