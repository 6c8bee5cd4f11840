// Stand-in for a piece of the ads SDK's internal dependency graph: the event filter.
package unnamed;

public class EventFilter {
}
