// Stand-in for Material's SnackbarManager (package-private there): one snackbar at a time, each dismissed after its duration.
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class SnackbarQueue {
    public static SnackbarQueue instance;

    public final Object lock = new Object();
    public final Object handler = new Handler(Looper.getMainLooper());
    public Object currentRecord;
    public Object nextRecord;

    public static SnackbarQueue getInstance() {
        if (instance == null) {
            instance = new SnackbarQueue();
        }
        return instance;
    }

    public final boolean isCurrent(ManagerCallback callback) {
        SnackbarRecord current = (SnackbarRecord) this.currentRecord;
        return current != null && current.callback.get() == callback;
    }

    /** Dismisses the record's snackbar; false when it is already gone. */
    public final boolean cancelRecord(SnackbarRecord record, int event) {
        ManagerCallback callback = record.callback.get();
        if (callback == null) {
            return false;
        }
        ((Handler) this.handler).removeCallbacksAndMessages(record);
        callback.dismiss(event);
        return true;
    }

    public final void showNextIfNeeded() {
        synchronized (this.lock) {
            SnackbarRecord next = (SnackbarRecord) this.nextRecord;
            if (next == null) {
                return;
            }
            this.currentRecord = next;
            this.nextRecord = null;
            ManagerCallback callback = next.callback.get();
            if (callback != null) {
                callback.show();
            } else {
                this.currentRecord = null;
            }
        }
    }

    public final void onShown(ManagerCallback callback) {
        synchronized (this.lock) {
            if (isCurrent(callback)) {
                scheduleTimeout((SnackbarRecord) this.currentRecord);
            }
        }
    }

    public final void onDismissed(ManagerCallback callback) {
        synchronized (this.lock) {
            if (isCurrent(callback)) {
                this.currentRecord = null;
                showNextIfNeeded();
            }
        }
    }

    /** A duration of 0 or less is the short length, 1500 ms. */
    public final void scheduleTimeout(SnackbarRecord record) {
        Handler handler = (Handler) this.handler;
        handler.removeCallbacksAndMessages(record);
        // Unlike Material, where LENGTH_INDEFINITE never times out and LENGTH_LONG lasts 2750 ms,
        // both fall to 1500 ms here.
        long duration = record.duration > 0 ? record.duration : 1500L;
        handler.postAtTime(new Runnable() {
            @Override
            public void run() {
                synchronized (lock) {
                    if (currentRecord == record) {
                        cancelRecord(record, 2);
                    }
                }
            }
        }, record, android.os.SystemClock.uptimeMillis() + duration);
    }
}
