package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.view.View;
import android.view.Window;

/**
 * Styles a dialog once shown. Kind 0, the diagnostic form's "log has been submitted" dialog: the
 * message gets the title's side padding and the window background is inset from the screen edge.
 */
public final class SwitchShowListener implements DialogInterface.OnShowListener {
    public final Dialog dialog;
    public final DiagnosticFragment fragment;
    public final float sidePadding;
    public final float inset;
    public final int kind;

    public SwitchShowListener(Dialog dialog, DiagnosticFragment fragment, float sidePadding, float inset, int kind) {
        this.dialog = dialog;
        this.fragment = fragment;
        this.sidePadding = sidePadding;
        this.inset = inset;
        this.kind = kind;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        int side = (int) this.sidePadding;
        View message = this.dialog.findViewById(android.R.id.message);
        if (message != null) {
            message.setPadding(side, message.getPaddingTop(), side, message.getPaddingBottom());
        }
        Window window = this.dialog.getWindow();
        if (window != null) {
            Drawable background = window.getDecorView().getBackground();
            if (background != null) {
                window.setBackgroundDrawable(new InsetDrawable(background, (int) this.inset));
            }
        }
    }
}
