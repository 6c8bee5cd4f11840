package unnamed;

import android.content.DialogInterface;
import android.util.Log;

/**
 * Logs that the stop-mirroring dialog was closed.
 */
public final class StopDialogDismissListener implements DialogInterface.OnDismissListener {
    @Override
    public final void onDismiss(DialogInterface dialog) {
        Log.d("ScreenMirroringFragment", "stop dialog dismissed");
    }
}
