/*
 * A show-listener that hands the stop-mirroring dialog, together with the fragment, to
 * PermissionDialogShowListener.styleDialog. onShow casts the shown dialog to AppAlertDialog, so
 * this listener works only on dialogs of that type.
 */
package unnamed;

import android.content.DialogInterface;

import kotlin.jvm.internal.Ref;

/**
 * Styles the stop-mirroring dialog once shown, as the permission dialog is.
 */
public final class StopDialogShowListener implements DialogInterface.OnShowListener {
    public final Ref.ObjectRef contextHolder;
    public final ScreenMirroringFragment fragment;
    public final Ref.ObjectRef activityHolder;
    public final int kind;

    public StopDialogShowListener(Ref.ObjectRef contextHolder, ScreenMirroringFragment fragment, Ref.ObjectRef activityHolder, int kind) {
        this.contextHolder = contextHolder;
        this.fragment = fragment;
        this.activityHolder = activityHolder;
        this.kind = kind;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // Styling waits for onShow because an alert dialog's buttons and views exist only once it
        // has been shown.
        PermissionDialogShowListener.styleDialog((AppAlertDialog) dialogInterface, this.fragment);
    }
}
