/*
 * Styles a dialog once it is on screen by delegating to styleDialog. styleDialog is static and
 * needs only the dialog and the fragment.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.Button;
import android.widget.TextView;

import com.fentalin.lg.R;

/**
 * Styles the audio-permission dialog once shown: padded message, buttons in the primary colour.
 */
public final class PermissionDialogShowListener implements DialogInterface.OnShowListener {
    public final ScreenMirroringFragment fragment;
    public final int kind;

    public PermissionDialogShowListener(ScreenMirroringFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        styleDialog((AppAlertDialog) dialogInterface, this.fragment);
    }

    public static void styleDialog(AppAlertDialog dialog, ScreenMirroringFragment fragment) {
        // Returns early when the fragment is detached, because getResources below needs a host
        // context.
        if (!fragment.isAdded()) {
            return;
        }
        // The dialog's views exist only after it is shown, which is why styling runs here. Each
        // lookup is null-checked.
        TextView message = (TextView) dialog.findViewById(android.R.id.message);
        if (message != null) {
            int side = (int) fragment.sidePadding;
            // The left and right padding become sidePadding, and the bottom becomes smallPadding.
            // The top padding is kept, and the float paddings are cast to int.
            message.setPadding(side, message.getPaddingTop(), side, (int) fragment.smallPadding);
        }
        int color = fragment.getResources().getColor(R.color.airbeam_primary, null);
        // -1 and -2 are DialogInterface.BUTTON_POSITIVE and BUTTON_NEGATIVE. Both buttons get the
        // same primary colour.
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
