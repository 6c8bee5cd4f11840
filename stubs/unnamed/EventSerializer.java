// Stand-in for a piece of the ads SDK's internal dependency graph: the event serializer.
package unnamed;

public class EventSerializer {
}
