package unnamed;

import android.content.DialogInterface;
import android.util.Log;

/**
 * Logs that the starting-mirroring dialog was closed.
 */
public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    @Override
    public final void onDismiss(DialogInterface dialog) {
        Log.d("HomeFragment", "starting mirroring dialog dismissed");
    }
}
