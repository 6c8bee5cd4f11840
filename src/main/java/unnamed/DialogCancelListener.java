package unnamed;

import android.content.DialogInterface;

/** A dialog button that only closes its dialog; kind tells which dialog it serves. */
public final class DialogCancelListener implements DialogInterface.OnClickListener {
    public final int kind;

    public DialogCancelListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
