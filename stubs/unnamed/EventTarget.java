// Stand-in for the node a Compose pointer-event handler is attached to.
package unnamed;

public class EventTarget {
}
