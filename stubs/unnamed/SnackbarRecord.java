// Stand-in for Material's SnackbarManager.SnackbarRecord: one queued snackbar and how long it stays.
package unnamed;

import java.lang.ref.WeakReference;

public final class SnackbarRecord {
    public final WeakReference<ManagerCallback> callback;
    public int duration;

    public SnackbarRecord(int duration, ManagerCallback callback) {
        this.callback = new WeakReference<>(callback);
        this.duration = duration;
    }
}
