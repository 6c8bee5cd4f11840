package com.fentalin.app;

import static com.fentalin.app.CastingTest.await;
import static com.fentalin.app.CastingTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import tvstandin.TvStandIn;
import unnamed.DeviceManager;
import unnamed.KRendererDevice;
import unnamed.MirrorToTvManager;
import unnamed.PlayerControllerFragment;
import unnamed.PlayerState;

/** The player panel's play/pause and stop (ControlClickListener) while a DLNA TV plays. */
@RunWith(RobolectricTestRunner.class)
public class PlayerControlsTest {
    private TvStandIn tv;

    @Before
    public void freshProcess() {
        CastingTest.resetApp();
    }

    @After
    public void stopTv() {
        // tv is only set once startTvs has run, so a test that fails earlier leaves it null, and
        // this check keeps teardown from throwing over that failure.
        if (tv != null) {
            tv.stop();
        }
    }

    @Test
    public void pauseThenStopFromThePlayerPanel() throws Exception {
        tv = CastingTest.startTvs();
        Activity home = AppHost.launch(true);
        KRendererDevice samsung = CastingTest.awaitDevice(TvStandIn.DLNA_NAME, "SamsungTV");
        DeviceManager.getInstance().setCurrentDevice(samsung);
        DeviceManager.getInstance().play(CastingTest.MEDIA);
        // Playback on the TV starts asynchronously, so the test waits for PLAYING before any panel
        // click, and pause then acts on a running session.
        await(() -> "PLAYING".equals(tv.transportState(TvStandIn.DLNA)), "TV plays");

        View remote = CastingTest.findText(home.getWindow().getDecorView(), home.getString(com.fentalin.lg.R.string.home_item_remote_title));
        // findText returns the view holding the title, which need not be clickable itself; the
        // loop climbs to the first clickable ancestor, the row that opens the panel.
        while (!remote.isClickable()) {
            remote = (View) remote.getParent();
        }
        remote.performClick();
        // Fragment transactions from the click commit asynchronously, so idle() comes before
        // looking the panel up by its tag.
        idle();
        PlayerControllerFragment panel = (PlayerControllerFragment) ((FragmentActivity) home).getSupportFragmentManager()
                .findFragmentByTag("PlayerControllerFragment");
        View playPause = (View) panel.binding.sixth;
        View stop = (View) panel.binding.fifth;

        // The first click pauses: the button turns selected and the state becomes
        // MEDIA_CASTING_PAUSED. The second click reverses both, so selection tracks the paused
        // state.
        playPause.performClick();
        idle();
        assertTrue(playPause.isSelected());
        assertEquals(PlayerState.MEDIA_CASTING_PAUSED, MirrorToTvManager.mirrorState.getValue());
        playPause.performClick();
        idle();
        assertFalse(playPause.isSelected());
        assertEquals(PlayerState.MEDIA_CASTING_PLAYING, MirrorToTvManager.mirrorState.getValue());

        stop.performClick();
        idle();
        // Stop is only checked once the TV itself reports STOPPED; then the panel's fourth view
        // must be GONE and currentMedia null.
        await(() -> "STOPPED".equals(tv.transportState(TvStandIn.DLNA)), "TV stops");
        assertEquals(View.GONE, ((View) panel.binding.fourth).getVisibility());
        assertNull(panel.viewModel().currentMedia.getValue());
    }
}
