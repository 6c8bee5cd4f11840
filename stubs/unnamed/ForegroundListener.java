// Stand-in for a piece of the Google Mobile Ads SDK internals: connects the cache service once the app comes to the foreground.
package unnamed;

public final class ForegroundListener implements Runnable {
    public final UpnpSingleton owner;

    public ForegroundListener(UpnpSingleton owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.connectService();
    }
}
