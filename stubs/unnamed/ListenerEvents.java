// Stand-in for a piece of the Google Mobile Ads SDK internals: the events the listener dispatchers send.
package unnamed;

public final class ListenerEvents {
    public static final Object ON_IMPRESSION = "onAdImpression";

    private ListenerEvents() {
    }
}
