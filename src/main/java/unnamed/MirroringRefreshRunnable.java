package unnamed;

/**
 * Refreshes the mirroring screen's start button and spinner once its view is set up.
 */
public final class MirroringRefreshRunnable implements Runnable {
    public final ScreenMirroringFragment fragment;
    public final int kind;

    public MirroringRefreshRunnable(ScreenMirroringFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void run() {
        this.fragment.refreshMirroringControls();
    }
}
