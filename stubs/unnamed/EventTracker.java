// Stand-in for a piece of the ads SDK's internal dependency graph: the event tracker.
package unnamed;

public class EventTracker {
}
