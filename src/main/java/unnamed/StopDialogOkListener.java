package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/** Positive button of the app's dialogs; kind tells which dialog it serves. */
public final class StopDialogOkListener implements DialogInterface.OnClickListener {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public StopDialogOkListener(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 2: {
                // TV picker: the picked TV belongs to another app (second is its group), which
                // third names; its store page opens.
                DeviceDialogFragment fragment = (DeviceDialogFragment) first;
                AppItem app = (AppItem) third;
                Context context = fragment.getContext();
                AppLogger.log(fragment.tag, "download other app " + second);
                if (context != null) {
                    try {
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(app.url)));
                    } catch (ActivityNotFoundException e) {
                        AppLogger.log(fragment.tag, "no app to open " + app.url);
                    }
                }
                dialog.dismiss();
                fragment.dismiss();
                return;
            }
            case 3: {
                // Stop-mirroring dialog: first holds the context, second is the mirroring screen,
                // third holds its HomeActivity.
                ScreenMirroringFragment fragment = (ScreenMirroringFragment) second;
                Object activity = ((kotlin.jvm.internal.Ref.ObjectRef) third).element;
                dialog.dismiss();
                if (activity instanceof com.fentalin.app.ui.home.HomeActivity) {
                    ScreenMirroringFragment.isStopping = true;
                    fragment.refreshMirroringControls();
                    ((com.fentalin.app.ui.home.HomeActivity) activity).stopMirroring("user presses stop");
                }
                return;
            }
            default:
                dialog.dismiss();
        }
    }
}
