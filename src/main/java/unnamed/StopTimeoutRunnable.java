package unnamed;

/**
 * Ends a stop that got no answer from the TV within its time: the spinner gives way to the button.
 */
public final class StopTimeoutRunnable implements Runnable {
    public final ScreenMirroringFragment fragment;
    public final int kind;

    public StopTimeoutRunnable(ScreenMirroringFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (!ScreenMirroringFragment.isStopping) {
            return;
        }
        ScreenMirroringFragment.isStopping = false;
        if (this.fragment.isAdded() && this.fragment.getView() != null) {
            this.fragment.refreshMirroringControls();
        }
    }
}
