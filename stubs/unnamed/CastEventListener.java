// Stand-in for a listener of a bundled SDK's event notifier internals: told of status and update events.
package unnamed;

public interface CastEventListener {
    void onStatus(StatusEvent event);

    void onUpdate(UpdateEvent event);
}
