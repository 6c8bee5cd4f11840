package unnamed;

/**
 * Timed work of a Roku renderer: kind 0 is the next heartbeat, kind 1 reopens the control channel
 * after it was closed, kind 2 tries again after a failed connect.
 */
public final class RendererTask implements Runnable {
    public final RokuRenderer renderer;
    public final int kind;

    public RendererTask(RokuRenderer renderer, int kind) {
        this.renderer = renderer;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                renderer.checkHeartbeat();
                return;
            case 1:
                renderer.socketClosing = false;
                RokuRenderer.initiateCommunicationChannel(renderer);
                return;
            default:
                RokuRenderer.initiateCommunicationChannel(renderer);
        }
    }
}
