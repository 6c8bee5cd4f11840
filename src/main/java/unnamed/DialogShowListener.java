/*
 * Adjusts the look of an AppAlertDialog when it appears: the message text gets equal left and
 * right padding and a bottom inset, and both buttons take the primary colour. The padding values
 * arrive as floats and are truncated to int. Because of the cast in onShow, this listener must
 * only be set on an AppAlertDialog.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.Button;
import android.widget.TextView;

import com.fentalin.lg.R;

/**
 * Styles a home dialog once shown: the message gets the side padding and the inset below it, and
 * the buttons take the primary colour.
 */
public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final HomeFragment fragment;
    public final Activity activity;
    public final float sidePadding;
    public final float inset;
    public final int kind;

    public DialogShowListener(HomeFragment fragment, Activity activity, float sidePadding, float inset, int kind) {
        this.fragment = fragment;
        this.activity = activity;
        this.sidePadding = sidePadding;
        this.inset = inset;
        this.kind = kind;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        AppAlertDialog dialog = (AppAlertDialog) dialogInterface;
        TextView message = (TextView) dialog.findViewById(android.R.id.message);
        if (message != null) {
            int side = (int) this.sidePadding;
            // The message's top padding is kept; a sidePadding of 24.7 gives 24 px on each side.
            message.setPadding(side, message.getPaddingTop(), side, (int) this.inset);
        }
        int color = this.activity.getResources().getColor(R.color.airbeam_primary, null);
        // -1 is DialogInterface.BUTTON_POSITIVE and -2 is BUTTON_NEGATIVE; a dialog lacking that
        // button returns null, hence the checks.
        Button positive = dialog.getButton(-1);
        if (positive != null) {
            positive.setTextColor(color);
        }
        Button negative = dialog.getButton(-2);
        if (negative != null) {
            negative.setTextColor(color);
        }
    }
}
