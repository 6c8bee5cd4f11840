// Stand-in for a piece of the Google Mobile Ads SDK internals: tells each EventSink listener that the channel closed.
package unnamed;

public final class ClosedCallback implements ListenerEvent {
    public static final ClosedCallback INSTANCE = new ClosedCallback();

    @Override
    public void onEvent(Object listener) {
        ((EventSink) listener).onClosed();
    }
}
