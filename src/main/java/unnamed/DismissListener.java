package unnamed;

import android.content.DialogInterface;

/** A dialog button that cancels the dialog built by builder. */
public final class DismissListener implements DialogInterface.OnClickListener {
    public final DialogBuilder builder;
    public final int kind;

    public DismissListener(DialogBuilder builder, int kind) {
        this.builder = builder;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
