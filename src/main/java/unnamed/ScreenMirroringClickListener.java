/*
 * One listener class serves four views of the mirroring screen, with kind choosing the branch;
 * each branch works only through the fragment's own fields and methods. The start branch either
 * starts mirroring at once or puts it off behind an audio permission request. It records which in
 * fragment.startAfterPermission. The audio row and the switch both end in updateAudioToggle, so
 * both paths leave the fragment in the same state.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.FragmentTransaction;

import com.fentalin.lg.R;

/**
 * Clicks on the mirroring screen: 0 the start/stop button, 1 the audio row, 2 the audio switch,
 * 3 the upgrade banner.
 */
public final class ScreenMirroringClickListener implements View.OnClickListener {
    public final ScreenMirroringFragment fragment;
    public final int kind;

    public ScreenMirroringClickListener(ScreenMirroringFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        ScreenMirroringFragment fragment = this.fragment;
        // The switch is fetched before the branch because the first two kinds both read it.
        SwitchCompat audioToggle = (SwitchCompat) fragment.binding.audioToggle;
        switch (this.kind) {
            case 0:
                // With audio on and the permission still to be asked for, the start waits for the
                // answer.
                if (audioToggle.isChecked() && !fragment.permissionUtils.hasPermission(fragment.AUDIO_PERMISSION)
                        && fragment.canAskPermissionAgain) {
                    fragment.startAfterPermission = true;
                    fragment.requestPermissions(new String[]{fragment.AUDIO_PERMISSION}, fragment.PERMISSION_CALLBACK_CONSTANT);
                    return;
                }
                // Clearing the flag means it no longer marks a start as pending from an earlier
                // request.
                fragment.startAfterPermission = false;
                fragment.startMirroringWithAd();
                return;
            case 1:
                // Tapping the row flips the switch in code, then runs the same update as a direct
                // tap on the switch.
                audioToggle.setChecked(!audioToggle.isChecked());
                fragment.updateAudioToggle();
                return;
            case 2:
                fragment.updateAudioToggle();
                return;
            // Every kind other than 0, 1 and 2 lands here; because of the back-stack entry, Back
            // returns to the mirroring screen.
            default:
                FragmentTransaction transaction = fragment.requireActivity().getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.container, new PurchaseFragment2(), "PurchaseFragment");
                transaction.addToBackStack("PurchaseFragment");
                transaction.commit();
        }
    }
}
