package com.fentalin.app;

import static com.fentalin.app.CastingTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.fentalin.lg.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import tvstandin.TvStandIn;
import unnamed.DeviceManager;
import unnamed.KRendererDevice;
import unnamed.ReconnectingFragment;
import unnamed.RokuSettingsHelpBottomSheet;

/**
 * The Roku settings help sheet for a Roku whose control by mobile apps is off (ECP answers 403), opened
 * as RendererClickListener opens it for an unavailable Roku: the Roku becomes the current device and the sheet is
 * added under its tag.
 */
@RunWith(RobolectricTestRunner.class)
public class RokuHelpTest {
    private TvStandIn tv;
    private FragmentManager fragments;
    private KRendererDevice roku;

    @Before
    public void unreachableRoku() throws Exception {
        CastingTest.resetApp();
        tv = CastingTest.startTvs();
        // Control is refused before the app launches, so the Roku is discovered already
        // unavailable, which the assertFalse below confirms.
        tv.setRokuControlAllowed(false);
        Activity home = AppHost.launch(true);
        fragments = ((FragmentActivity) home).getSupportFragmentManager();
        roku = CastingTest.awaitDevice(TvStandIn.ROKU_NAME, "ROKU");
        assertFalse(roku.isAvailable());
        DeviceManager.getInstance().setCurrentDevice(roku);
        // commitAllowingStateLoss commits even if the activity has saved its state; the commit is
        // asynchronous, so idle() runs it before sheet() looks it up.
        fragments.beginTransaction().add(new RokuSettingsHelpBottomSheet(), "RokuSettingsHelpBottomSheet")
                .commitAllowingStateLoss();
        idle();
    }

    @After
    public void stopTv() {
        tv.stop();
    }

    @Test
    public void continueWalksTheStepsIntoReconnecting() {
        RokuSettingsHelpBottomSheet sheet = sheet();
        TextView step = (TextView) sheet.binding.stepCount;
        TextView title = (TextView) sheet.binding.stepTitle;
        TextView button = (TextView) sheet.binding.continueButton;
        // The sheet opens on step 1. Each continue click updates the texts at once, with no idle()
        // needed: step 2 brings the second title, and step 3 turns the button into done.
        assertEquals(sheet.getString(R.string.step1), step.getText().toString());

        button.performClick();
        assertEquals(sheet.getString(R.string.step2), step.getText().toString());
        assertEquals(sheet.getString(R.string.stepTitle2), title.getText().toString());
        button.performClick();
        assertEquals(sheet.getString(R.string.step3), step.getText().toString());
        assertEquals(sheet.getString(R.string.done), button.getText().toString());
        // The third click, on done, leaves the sheet; idle() lets the resulting transactions
        // commit before the checks.
        button.performClick();
        idle();
        assertNull(sheet());
        // ReconnectingFragment must be both findable by its tag and the fragment shown in the
        // container, with the Roku kept as current device.
        assertNotNull(fragments.findFragmentByTag("ReconnectingFragment"));
        assertEquals(ReconnectingFragment.class, fragments.findFragmentById(R.id.container).getClass());
        assertSame(roku, DeviceManager.getCurrentDevice());
    }

    @Test
    public void closingTheSheetDropsTheRokuAsCurrentDevice() {
        ((android.view.View) sheet().binding.closeIcon).performClick();
        idle();
        assertNull(sheet());
        // Closing, unlike finishing the steps, must drop the Roku as current device.
        assertNull(DeviceManager.getCurrentDevice());
    }

    /**
     * Gives null once the sheet has been removed, which both tests use as the sign of dismissal.
     */
    private RokuSettingsHelpBottomSheet sheet() {
        return (RokuSettingsHelpBottomSheet) fragments.findFragmentByTag("RokuSettingsHelpBottomSheet");
    }
}
