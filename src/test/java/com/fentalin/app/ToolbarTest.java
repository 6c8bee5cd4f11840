/*
 * Launches home and checks its FentaLinToolBar: the title, a leading crown described as Go Pro,
 * and visible help and cast buttons. Each target is then clicked in turn. The toolbar opens
 * PurchaseFragment2, which is popped again. Cast with no TV chosen opens DeviceDialogFragment,
 * which is dismissed. Help opens HelpMenuFragment, whose own toolbar shows a back icon, and
 * clicking that toolbar returns to HomeFragment. Every click is followed by running the main
 * Looper, so transactions have committed before the next check.
 */
package com.fentalin.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.fentalin.app.ui.utils.FentaLinToolBar;
import com.fentalin.lg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.DeviceDialogFragment;
import unnamed.HelpMenuFragment;
import unnamed.HomeFragment;
import unnamed.PurchaseFragment2;

/** FentaLinToolBar: title, crown or back icon, and its three click targets (0 icon, 1 cast, 2 help). */
@RunWith(RobolectricTestRunner.class)
public class ToolbarTest {
    @Test
    public void homeToolbarCrownCastAndHelpThenBackArrow() throws Exception {
        FragmentActivity home = (FragmentActivity) AppHost.launch(true);
        FentaLinToolBar toolbar = home.findViewById(R.id.top_toolbar);
        assertEquals("FentaLin", ((TextView) toolbar.findViewById(R.id.title_text)).getText().toString());
        // No back icon on home: the crown, described as "Go Pro".
        assertEquals(home.getString(R.string.go_pro), toolbar.findViewById(R.id.leading_icon).getContentDescription());
        assertEquals(View.VISIBLE, toolbar.findViewById(R.id.secondary_button).getVisibility());
        assertEquals(View.VISIBLE, toolbar.findViewById(R.id.cast_button).getVisibility());

        // The click goes to the toolbar view itself, not to the leading icon, and still must open
        // the upgrade screen, the crown's action on home.
        click(toolbar);
        assertTrue(screen(home) instanceof PurchaseFragment2);
        // popBackStack is asynchronous; idle() applies it so home is showing again before the cast
        // click.
        home.getSupportFragmentManager().popBackStack();
        idle();

        // Cast with no TV selected: the TV picker.
        click(home.findViewById(R.id.cast_button));
        assertNotNull(home.getSupportFragmentManager().findFragmentByTag("DeviceDialogFragment"));
        ((DeviceDialogFragment) home.getSupportFragmentManager().findFragmentByTag("DeviceDialogFragment")).dismiss();
        idle();

        click(home.findViewById(R.id.secondary_button));
        assertTrue(screen(home) instanceof HelpMenuFragment);
        FentaLinToolBar helpToolbar = screen(home).requireView().findViewById(R.id.top_toolbar);
        assertEquals(home.getString(R.string.back), helpToolbar.findViewById(R.id.leading_icon).getContentDescription());
        // The same toolbar click that opened the upgrade screen on home now acts as back and must
        // return to HomeFragment.
        click(helpToolbar);
        assertTrue(screen(home) instanceof HomeFragment);
    }

    private static Fragment screen(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private static void click(View view) {
        view.performClick();
        idle();
    }

    /**
     * Runs all tasks already queued on Robolectric's main Looper, which does not run them by
     * itself between test steps.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
