// Stand-in for a piece of the Google Mobile Ads SDK internals: the callback of a remote ad request.
package unnamed;

public final class AdLoadCallback {
    public final RemoteAdLoader loader;

    public AdLoadCallback(RemoteAdLoader loader) {
        this.loader = loader;
    }
}
