/*
 * Handles taps on home tiles by kind. Kind 0 replaces the main container with a new
 * ScreenMirroringFragment, and any other kind asks the home fragment to show its player
 * controller.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.fentalin.lg.R;

/**
 * Home tile clicks: 0 opens the screen-mirroring screen, 1 (the remote) opens the player panel.
 */
public final class ElementClickListener implements View.OnClickListener {
    public final HomeFragment fragment;
    public final int kind;

    public ElementClickListener(HomeFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        HomeFragment fragment = this.fragment;
        if (this.kind == 0) {
            FragmentTransaction transaction = fragment.requireActivity().getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.container, new ScreenMirroringFragment(), "ScreenMirroringFragment");
            // The back-stack entry, named with the same tag, lets Back return to the home screen.
            transaction.addToBackStack("ScreenMirroringFragment");
            transaction.commit();
            return;
        }
        // Every kind other than 0 lands here, not only 1.
        fragment.showPlayerController();
    }
}
