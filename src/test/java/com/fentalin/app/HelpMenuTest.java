/*
 * Drives the help menu through Robolectric: setUp launches the host activity, and each test opens
 * the menu from the home screen's secondary button, then clicks rows by view id. The main looper
 * runs after every click or back-stack pop, so fragment transactions and dialogs settle before
 * anything is asserted. The current screen is the fragment in the main container, and intents that
 * leave the app are read from the application shadow's started-activity queue. The other-apps test
 * switches tabs and checks that the one list changes its rows.
 */
package com.fentalin.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalin.lg.R;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import unnamed.AppPreferences;
import unnamed.ChatAgentFragment;
import unnamed.DiagnosticFragment;
import unnamed.HelpMenuFragment;
import unnamed.OtherAppsFragment;
import unnamed.PurchaseFragment2;
import unnamed.TermsFragment;

/** Help menu rows and the other-apps page. */
@RunWith(RobolectricTestRunner.class)
public class HelpMenuTest {
    /**
     * Recreated in setUp for each test; every view lookup and fragment query goes through it.
     */
    private FragmentActivity activity;

    @Before
    public void setUp() throws Exception {
        activity = (FragmentActivity) AppHost.launch(true);
    }

    @Test
    public void eachRowOpensItsScreen() {
        openHelp();
        click(R.id.FAQButton);
        // The FAQ row reuses the terms screen and tells it which page to show through its url
        // argument, so that argument is compared with the string resource.
        assertEquals(activity.getString(R.string.faq_url), ((TermsFragment) screen()).requireArguments().getString("url"));
        // Each screen is popped before the next click, because click looks its id up in the
        // activity and the next row exists only once the help menu is back.
        back();
        click(R.id.sendDiagnosticButton);
        assertTrue(screen() instanceof DiagnosticFragment);
        back();
        click(R.id.chatAgentButton);
        assertTrue(screen() instanceof ChatAgentFragment);
        back();
        click(R.id.otherApps);
        assertTrue(screen() instanceof OtherAppsFragment);
        back();
        click(R.id.upgrade);
        assertTrue(screen() instanceof PurchaseFragment2);
        back();

        click(R.id.recommendButton);
        // The share row starts a chooser, so the intent that is actually sent is read from the
        // chooser's EXTRA_INTENT extra.
        Intent chooser = shadowOf(activity.getApplication()).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("https://play.google.com/store/apps/details?id=com.fentalin.lg"));

        // No back() comes first here, because sharing starts an outside activity and the help menu
        // stays in place.
        click(R.id.aboutButton);
        Dialog about = ShadowDialog.getLatestDialog();
        assertTrue(about.isShowing());
        assertTrue(texts(about.getWindow().getDecorView()).contains("About FentaLin"));
    }

    @Test
    public void upgradeRowIsInertForPaidUser() {
        // commit() writes synchronously, so the paid flag is already stored when the menu builds
        // its rows.
        AppPreferences.preferences.edit().putBoolean("INAPPPURCHASE", true).commit();
        openHelp();
        click(R.id.upgrade);
        // The click must leave the menu showing; a purchase screen in the container would fail
        // this check.
        assertTrue(screen() instanceof HelpMenuFragment);
    }

    @Test
    public void otherAppsTabsSwitchListsAndTapOpensPage() {
        openHelp();
        click(R.id.otherApps);
        TabLayout tabs = activity.findViewById(R.id.tabview);
        assertEquals(3, tabs.getTabCount());
        RecyclerView list = activity.findViewById(R.id.applist_recycleview);
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals("https://play.google.com/store/search?c=apps&q=Screen%20Mirroring%20Samsung%20TV", tapFirst(list));

        // Selecting a tab changes the rows of the same RecyclerView, so after idling the count is
        // read again from its adapter: 10, then 8, then 17.
        tabs.getTabAt(1).select();
        idle();
        assertEquals(8, list.getAdapter().getItemCount());
        assertTrue(tapFirst(list).startsWith("https://apps.apple.com/"));

        tabs.getTabAt(2).select();
        idle();
        assertEquals(17, list.getAdapter().getItemCount());
    }

    /** Taps the list's first row; returns the page it opens. */
    private String tapFirst(RecyclerView list) {
        // Lets 100 ms of main-looper time pass so the list can lay out its rows before the first
        // one is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        list.getChildAt(0).performClick();
        Intent view = shadowOf(activity.getApplication()).getNextStartedActivity();
        // The tap must send ACTION_VIEW, and the intent's data string carries the page address.
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        return view.getDataString();
    }

    private void openHelp() {
        click(R.id.secondary_button);
        assertTrue(screen() instanceof HelpMenuFragment);
    }

    private Fragment screen() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private void back() {
        activity.getSupportFragmentManager().popBackStack();
        idle();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /**
     * Depth-first walk: a TextView adds its text and a newline, a ViewGroup adds its children's
     * text in order, and any other view adds nothing.
     */
    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    private static void idle() {
        // Runs the tasks already due on the main looper without moving its clock forward.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
