package unnamed;

/** After the Roku receiver channel was launched to play, opens its control channel. */
public final class Marker implements LaunchCallback {
    public final RokuRenderer renderer;

    public Marker(RokuRenderer renderer) {
        this.renderer = renderer;
    }

    @Override
    public void onLaunched(boolean success) {
        if (success) {
            renderer.handler2.post(() -> RokuRenderer.initiateCommunicationChannel(renderer));
        } else {
            AppLogger.log("RokuRenderer", "launch failed on " + renderer.friendlyName);
        }
    }
}
