// Stand-in for a piece of the ads SDK's internal dependency graph: the event queue.
package unnamed;

public class EventQueue {
}
