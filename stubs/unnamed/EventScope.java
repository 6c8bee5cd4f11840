// Stand-in for the scope of a Compose pointer-event handler.
package unnamed;

public class EventScope {
}
