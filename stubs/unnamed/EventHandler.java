// Stand-in for a bundled SDK's internal event listener.
package unnamed;

public interface EventHandler {
    void handle();
}
