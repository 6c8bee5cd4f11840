// Stand-in for a piece of the Google Mobile Ads SDK internals: its default event code.
package unnamed;

public final class EventCodes {
    public static final int defaultCode = 0;

    private EventCodes() {
    }
}
