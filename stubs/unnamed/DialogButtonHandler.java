// Stand-in for AppCompat's AlertController button handler: passes a button click to its listener, then dismisses the dialog.
package unnamed;

import android.content.DialogInterface;
import android.view.View;

public final class DialogButtonHandler implements View.OnClickListener {
    public final AlertDialogController controller;

    public DialogButtonHandler(AlertDialogController controller) {
        this.controller = controller;
    }

    @Override
    public final void onClick(View view) {
        AlertDialogController ctl = this.controller;
        DialogInterface.OnClickListener listener = null;
        int which = 0;
        if (view == ctl.positiveButton) {
            listener = ctl.positiveListener;
            which = DialogInterface.BUTTON_POSITIVE;
        } else if (view == ctl.negativeButton) {
            listener = ctl.negativeListener;
            which = DialogInterface.BUTTON_NEGATIVE;
        } else if (view == ctl.neutralButton) {
            listener = ctl.neutralListener;
            which = DialogInterface.BUTTON_NEUTRAL;
        }
        if (listener != null) {
            // AppCompat posts both the listener call and the dismiss to a handler, so they run
            // later on the looper; this stub runs both at once inside onClick.
            listener.onClick(ctl.dialog, which);
        }
        ctl.dialog.dismiss();
    }
}
