/*
 * Checks how the home activity reacts to app-wide state. Each test launches it, pushes values into
 * the static flows on MirrorToTvManager, into the billing singleton or into stored preferences,
 * and then runs the main looper so that observers redraw the status line, the lists, the upgrade
 * views and the dialogs. Those flows and the billing singleton are static and outlive the
 * activity, so tearDown sets them back to empty or unpaid values after every test; otherwise a
 * connected TV or a purchase from one test would carry into the next. Dialog contents are matched
 * by collecting all the TextView text under the dialog's window.
 */
package com.fentalin.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalin.lg.R;
import com.google.android.gms.ads.AdView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

import kotlinx.coroutines.flow.MutableStateFlow;
import unnamed.AppPreferences;
import unnamed.BannerAdListener;
import unnamed.BillingDataSource;
import unnamed.KRendererDevice;
import unnamed.MirrorToTvManager;
import unnamed.PlayerControllerFragment;
import unnamed.PlayerState;
import unnamed.ScreenMirroringFragment;
import unnamed.SkuState;

/** Home screen: tiles, status line, Go-Pro banner, dialogs, player panel, ads and billing state. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * The launched activity. Views are found through it, so a view that may be replaced after a
     * state change is looked up again rather than kept.
     */
    private FragmentActivity home;

    @Before
    public void setUp() throws Exception {
        home = (FragmentActivity) AppHost.launch(true);
    }

    @After
    public void tearDown() {
        // Null is the state the tests start from: no TV and no mirroring state.
        MirrorToTvManager.currentRenderer.setValue(null);
        MirrorToTvManager.mirrorState.setValue(null);
        BillingDataSource billing = BillingDataSource.instance;
        // Clears every product's purchased flag and the premium flag so the next test starts
        // unpaid; idle() then lets the observers handle the resets.
        for (MutableStateFlow<Boolean> state : billing.purchasedStates.values()) {
            state.setValue(false);
        }
        billing.premiumPurchased.setValue(false);
        idle();
    }

    @Test
    public void tilesOpenMirroringAndPlayerPanel() {
        // This default text shows while no renderer is set.
        assertEquals("Connect to your TV", text(R.id.TVConnectionStatus));
        RecyclerView tiles = home.findViewById(R.id.elements_frag_container);
        assertEquals("Screen Mirroring", ((TextView) tiles.getChildAt(0).findViewById(R.id.elements_title)).getText().toString());
        assertEquals("Remote", ((TextView) tiles.getChildAt(1).findViewById(R.id.elements_title)).getText().toString());

        // Tile 1 leaves the main screen alone and instead fills the separate player frame, which
        // it makes visible.
        click(tiles.getChildAt(1));
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.player_frame_layout) instanceof PlayerControllerFragment);
        assertEquals(View.VISIBLE, home.findViewById(R.id.player_frame_layout).getVisibility());

        // Tile 0, unlike tile 1, replaces the fragment in the main container.
        click(tiles.getChildAt(0));
        assertTrue(screen() instanceof ScreenMirroringFragment);
    }

    @Test
    public void popularContentHasPurchaseRowUntilPaid() {
        RecyclerView popular = home.findViewById(R.id.popular_frag_container);
        // Three cards with a purchase row after the first two; built but hidden.
        assertEquals(4, popular.getAdapter().getItemCount());
        assertEquals(1, popular.getAdapter().getItemViewType(2));
        assertEquals(View.GONE, popular.getVisibility());
        // The default of true means this check passes only if the flag is stored as false, not
        // merely absent.
        assertFalse(AppPreferences.preferences.getBoolean("INAPPPURCHASE", true));
        assertEquals(View.VISIBLE, home.findViewById(R.id.upgradeToPro).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.upgrade_frame).getVisibility());

        // Play reports the yearly plan bought (set by this test alone).
        BillingDataSource.instance.setSkuState("mflgtvpro002nt", SkuState.SKU_STATE_PURCHASED_AND_ACKNOWLEDGED);
        // The purchase reaches the UI through flow observers on the main looper, so idle() has to
        // run before the checks.
        idle();
        assertTrue(AppPreferences.preferences.getBoolean("INAPPPURCHASE", false));
        // The list is looked up again and now has the three cards without the purchase row.
        assertEquals(3, ((RecyclerView) home.findViewById(R.id.popular_frag_container)).getAdapter().getItemCount());
        assertEquals(View.GONE, home.findViewById(R.id.upgradeToPro).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.upgrade_frame).getVisibility());
    }

    @Test
    public void consentLetsBannerAdRequestReachAdLibrary() {
        // getBoolean defaults to false here, so the check passes only if consent was actually
        // stored.
        assertTrue(AppPreferences.preferences.getBoolean("CONSENTGIVEN", false));
        AdView banner = (AdView) ((ViewGroup) home.findViewById(R.id.adViewContainer)).getChildAt(0);
        assertEquals("ca-app-pub-0000000000000000/0000000000", banner.getAdUnitId());
        // The listener's type shows that the app attached its own listener to the banner.
        assertTrue(banner.getAdListener() instanceof BannerAdListener);
        // The ad library took the request (it can't reach its service here).
        assertTrue(logged("Ads", "This request is sent from a test device"));
    }

    @Test
    public void statusLineAndReceiverDialogFollowCurrentTv() {
        // A TV without a receiver app of its own: no install dialog.
        MirrorToTvManager.currentRenderer.setValue(device("Bedroom", "roku", "Roku"));
        // idleFor(1) moves the main clock one second ahead, so tasks posted with a delay of up to
        // a second run as well.
        idleFor(1);
        assertEquals("Connected to Bedroom", text(R.id.TVConnectionStatus));
        // No dialog has been shown so far in this test, so the latest dialog is null.
        assertNull(ShadowDialog.getLatestDialog());

        MirrorToTvManager.currentRenderer.setValue(device("Living room", "lg", "lg"));
        idleFor(1);
        assertEquals("Connected to Living room", text(R.id.TVConnectionStatus));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The receiver dialog is identified by the resource subtext for the selected manufacturer,
        // found anywhere in its view tree.
        assertTrue(texts(dialog.getWindow().getDecorView()).contains(home.getString(R.string.lg_tv_receiver_subtext)));

        MirrorToTvManager.currentRenderer.setValue(null);
        idleFor(1);
        // Clearing the renderer brings the status line back to its default text.
        assertEquals("Connect to your TV", text(R.id.TVConnectionStatus));
    }

    @Test
    public void mirroringStateShowsStartingDialogThenInstallPrompt() {
        MirrorToTvManager.mirrorState.setValue(PlayerState.MIRRORING_TO_TV_TRANSITIONING);
        idle();
        Dialog starting = ShadowDialog.getLatestDialog();
        // The starting dialog is recognised by its title string among the dialog's views.
        assertTrue(texts(starting.getWindow().getDecorView()).contains(home.getString(R.string.starting_mirroring_app_title)));

        MirrorToTvManager.mirrorState.setValue(PlayerState.MIRRORING_TO_TV_DENIED);
        idle();
        // The denial dismisses the starting dialog and shows the allow_connection panel with its
        // install button.
        assertFalse(starting.isShowing());
        assertEquals(View.VISIBLE, home.findViewById(R.id.allow_connection).getVisibility());

        // Install with a Samsung TV selected: the Samsung receiver dialog.
        MirrorToTvManager.currentRenderer.setValue(device("Kitchen", "samsung", "samsung"));
        // The renderer is set just before the tap, so the install button sees the new manufacturer
        // when it picks a receiver dialog.
        click(home.findViewById(R.id.allow_connection_install_button));
        assertEquals(View.GONE, home.findViewById(R.id.allow_connection).getVisibility());
        Dialog install = ShadowDialog.getLatestDialog();
        assertTrue(install.isShowing());
        assertTrue(texts(install.getWindow().getDecorView()).contains(home.getString(R.string.samsung_tv_receiver_subtext)));
    }

    /**
     * Fills only the friendly name, the manufacturer and the alias. The friendly name appears in
     * the status line, for example "Connected to Bedroom".
     */
    private static KRendererDevice device(String name, String manufacturer, String alias) {
        KRendererDevice device = new KRendererDevice(0);
        device.friendlyName = name;
        device.manufacturer = manufacturer;
        device.alias = alias;
        return device;
    }

    private Fragment screen() {
        return home.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private String text(int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    private static boolean logged(String tag, String message) {
        // True when any log entry under the tag contains the message as a substring.
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.contains(message));
    }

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

    /**
     * performClick followed by idle, so any fragment transactions and dialogs the listeners start
     * are applied before the caller asserts.
     */
    private static void click(View view) {
        view.performClick();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void idleFor(int seconds) {
        // Advances the main looper's clock by whole seconds and runs every task scheduled within
        // that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }
}
