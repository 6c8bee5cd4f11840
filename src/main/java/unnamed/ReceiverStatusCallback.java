package unnamed;

/**
 * The receiver app status of a renderer picked in the TV picker: 0 means it is installed. The
 * renderer becomes the current device and castState carries the status, so the home screen can
 * ask for the receiver app's installation; then the picker closes.
 */
public final class ReceiverStatusCallback {
    public final DeviceDialogFragment fragment;
    public final KRendererDevice renderer;
    public final int kind;

    public ReceiverStatusCallback(DeviceDialogFragment fragment, KRendererDevice renderer, int kind) {
        this.fragment = fragment;
        this.renderer = renderer;
        this.kind = kind;
    }

    public void onStatus(int status) {
        AppLogger.log(fragment.tag, "receiver app status " + status + " for " + renderer.friendlyName);
        DeviceManager.getInstance().setCurrentDevice(renderer);
        MirrorToTvManager.castState.postValue(status);
        fragment.dismiss();
    }
}
