// Stand-in for a piece of the Google Mobile Ads SDK internals: tells each EventSink listener that the channel opened.
package unnamed;

public final class OpenedCallback implements ListenerEvent {
    public static final OpenedCallback INSTANCE = new OpenedCallback();

    @Override
    public void onEvent(Object listener) {
        ((EventSink) listener).onOpened();
    }
}
