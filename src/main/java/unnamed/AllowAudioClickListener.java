package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * "Allow" in the audio-permission dialog: the permission can no longer be asked for, so the app's
 * system settings open.
 */
public final class AllowAudioClickListener implements DialogInterface.OnClickListener {
    public final ScreenMirroringFragment fragment;
    public final int kind;

    public AllowAudioClickListener(ScreenMirroringFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ScreenMirroringFragment fragment = this.fragment;
        if (fragment.getContext() == null) {
            return;
        }
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS",
                Uri.fromParts("package", fragment.requireContext().getPackageName(), null));
        fragment.startActivity(intent);
    }
}
