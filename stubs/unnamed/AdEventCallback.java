// Stand-in for a piece of the Google Mobile Ads SDK internals: the listener of a remote ad loader's events.
package unnamed;

public final class AdEventCallback {
    public final RemoteAdLoader loader;

    public AdEventCallback(RemoteAdLoader loader) {
        this.loader = loader;
    }
}
