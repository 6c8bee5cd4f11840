/*
 * Back-stack listener for OnBoardingActivity. On each change, it writes a debug line under the
 * activity's tag with the current entry count.
 */
package unnamed;

import android.util.Log;

import androidx.fragment.app.FragmentManager;

import com.fentalin.app.ui.onboarding.OnBoardingActivity;

/**
 * Logs OnBoardingActivity's fragment back stack whenever it changes.
 */
public final class PageChangeListener implements FragmentManager.OnBackStackChangedListener {
    public final OnBoardingActivity activity;

    public PageChangeListener(OnBoardingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onBackStackChanged() {
        // Example: pushing the first transaction onto an empty back stack logs "back stack
        // entries: 1".
        Log.d(this.activity.tag, "back stack entries: " + this.activity.getSupportFragmentManager().getBackStackEntryCount());
    }
}
