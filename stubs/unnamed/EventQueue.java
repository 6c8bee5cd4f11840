// Stand-in for a piece of the ads SDK's internal dependency graph: the event queue.
package unnamed;

import java.util.ArrayDeque;

public class EventQueue {
    public final ArrayDeque<Object> actions = new ArrayDeque<>();

    public void enqueueAction(Object action) {
        actions.add(action);
    }
}
