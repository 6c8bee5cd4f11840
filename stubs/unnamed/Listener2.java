// Stand-in for a piece of the Google Mobile Ads SDK's internals: an event sink's listener.
package unnamed;

public interface Listener2 {
    void dispatchEvent(EventPayload event);
}
