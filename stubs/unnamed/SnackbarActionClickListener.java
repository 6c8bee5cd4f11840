// Stand-in for Material's Snackbar.setAction wrapper: runs the action, then dismisses the snackbar.
package unnamed;

import android.view.View;

public final class SnackbarActionClickListener implements View.OnClickListener {
    public final MaterialSnackbar snackbar;
    public final View.OnClickListener listener;

    public SnackbarActionClickListener(MaterialSnackbar snackbar, View.OnClickListener listener) {
        this.snackbar = snackbar;
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        this.listener.onClick(view);
        // 1 is DISMISS_EVENT_ACTION.
        SnackbarRecord current = (SnackbarRecord) SnackbarQueue.getInstance().currentRecord;
        if (current != null && current.callback.get() == this.snackbar.managerCallback) {
            SnackbarQueue.getInstance().cancelRecord(current, 1);
        } else {
            // Unlike Material, which cancels only the current or queued record, this stub
            // dismisses through the callback regardless.
            this.snackbar.managerCallback.dismiss(1);
        }
    }
}
