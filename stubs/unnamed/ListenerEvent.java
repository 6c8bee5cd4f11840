// Stand-in for an event that a listener set delivers to each of its listeners.
package unnamed;

public interface ListenerEvent {
    void onEvent(Object listener);
}
