// Stand-in for a piece of the ads SDK's internal dependency graph: the event buffer.
package unnamed;

public class EventBuffer {
}
