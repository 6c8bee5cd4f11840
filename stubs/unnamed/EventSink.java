// Stand-in for a piece of the Google Mobile Ads SDK internals: a listener of a channel's open, close and event callbacks.
package unnamed;

public interface EventSink {
    void onOpened();

    void onClosed();

    void onEvent(EventPayload payload);
}
