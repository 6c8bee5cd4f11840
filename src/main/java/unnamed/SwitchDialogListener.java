package unnamed;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

/**
 * Dialog button of a screen. Kind 2, OK of the diagnostic form's "log has been submitted" dialog:
 * the dialog closes and the form is left, as the toolbar's back arrow does.
 */
public final class SwitchDialogListener implements DialogInterface.OnClickListener {
    public final DiagnosticFragment fragment;
    public final int kind;

    public SwitchDialogListener(DiagnosticFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        FragmentActivity activity = this.fragment.getActivity();
        if (activity != null) {
            activity.onBackPressed();
        }
    }
}
