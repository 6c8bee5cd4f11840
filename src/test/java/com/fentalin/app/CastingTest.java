package com.fentalin.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.mediarouter.media.MediaControlIntent;
import androidx.mediarouter.media.MediaRouteSelector;
import androidx.mediarouter.media.MediaRouter;

import com.fentalin.lg.R;

import org.fourthline.cling.support.model.TransportState;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import tvstandin.TvStandIn;
import unnamed.CastController;
import unnamed.CastDiscoveryManager;
import unnamed.CastRouteCallback;
import unnamed.ComplexColor;
import unnamed.ConnectSdkRenderer;
import unnamed.DeviceManager;
import unnamed.KRendererDevice;
import unnamed.MirrorToTvManager;
import unnamed.RendererAppListener;
import unnamed.RokuRenderer;
import unnamed.UpnpSingleton;

/**
 * Casting to each kind of TV, against the TV stand-in. The TVs come from the app's own discovery;
 * a TV is played the way the picker and the player do it: it becomes the current device and
 * DeviceManager.play / MirrorToTvManager.stopPlayingMedia reach its renderer.
 */
@RunWith(RobolectricTestRunner.class)
public class CastingTest {
    static final String MEDIA = "http://127.0.0.1:9/movie.mp4";

    private TvStandIn tv;

    @Before
    public void freshProcess() {
        resetApp();
    }

    @After
    public void stopTv() {
        if (tv != null) {
            tv.stop();
        }
    }

    /**
     * The LG TV's webOS side pairs and reads the TV's app list; the receiver app's id is blanked in the code, so no
     * receiver is found: the renderer opens the LG Content Store, and casting goes to the TV's DLNA renderer.
     */
    @Test
    public void lgTvPairsOverWebOsAndPlaysThroughItsDlnaRenderer() throws Exception {
        tv = startTvs();
        AppHost.launch(true);
        KRendererDevice lg = awaitDevice(TvStandIn.LG_NAME, "LGDLNATV");
        ConnectSdkRenderer webOs = webOsRenderer();
        await(() -> webOs.serviceState == 1, "app list read");
        assertFalse(tv.log("lg: pairing accepted, registered").isEmpty());
        assertFalse(tv.log("lg: request ssap://com.webos.applicationManager/listApps").isEmpty());
        assertEquals("", webOs.alias);

        webOs.launchInstallationPage();
        await(() -> "com.webos.app.discovery".equals(tv.webOsForegroundApp()), "content store opened");

        MirrorToTvManager.setCurrentRenderer(lg);
        DeviceManager.getInstance().play(MEDIA);
        await(() -> "PLAYING".equals(tv.transportState(TvStandIn.LG_DLNA)), "LG plays");
        assertEquals(MEDIA, tv.transportUri(TvStandIn.LG_DLNA));
        MirrorToTvManager.stopPlayingMedia("user pressed stop");
        await(() -> "STOPPED".equals(tv.transportState(TvStandIn.LG_DLNA)), "LG stops");
    }

    /** A DLNA TV is stopped, given the URI and played; 5 s later its state reaches DeviceManager. */
    @Test
    public void dlnaTvPlaysAndStops() throws Exception {
        tv = startTvs();
        AppHost.launch(true);
        KRendererDevice samsung = awaitDevice(TvStandIn.DLNA_NAME, "SamsungTV");
        tv.clearLog();
        DeviceManager.getInstance().setCurrentDevice(samsung);
        DeviceManager.getInstance().play(MEDIA);
        await(() -> "PLAYING".equals(tv.transportState(TvStandIn.DLNA)), "TV plays");
        assertEquals(MEDIA, tv.transportUri(TvStandIn.DLNA));
        // this TV is stopped before it gets the URI
        assertEquals("dlna: SOAP Stop {InstanceID=0}", entries("dlna: SOAP ").get(0));

        shadowOf(samsung.handlerThread.getLooper()).idleFor(Duration.ofSeconds(5));
        await(() -> DeviceManager.getInstance().transportState == TransportState.PLAYING, "state PLAYING");

        MirrorToTvManager.stopPlayingMedia("user pressed stop");
        await(() -> "STOPPED".equals(tv.transportState(TvStandIn.DLNA)), "TV stops");
        await(() -> DeviceManager.getInstance().transportState == TransportState.STOPPED, "state STOPPED");
    }

    /** RetryPlayCallback: a refused Play is sent again, up to three more times. */
    @Test
    public void dlnaPlayIsRetriedWhileTheTvRefusesIt() throws Exception {
        tv = startTvs();
        AppHost.launch(true);
        KRendererDevice samsung = awaitDevice(TvStandIn.DLNA_NAME, "SamsungTV");
        tv.refuseDlnaPlays(TvStandIn.DLNA, 3);
        samsung.playUri(MEDIA);
        await(() -> "PLAYING".equals(tv.transportState(TvStandIn.DLNA)), "TV plays");
        assertEquals(4, entries("dlna: SOAP Play {").size());
    }

    /**
     * Roku: ECP launches the receiver channel with the URL, the app opens the channel's TCP control channel, the
     * heartbeat asks it for the position, and its status messages drive the transport state; stop goes over TCP.
     * The install page and the receiver launch are ECP launches too.
     */
    @Test
    public void rokuPlaysThroughItsChannelAndReportsOverTcp() throws Exception {
        tv = startTvs();
        AppHost.launch(true);
        RokuRenderer roku = (RokuRenderer) awaitDevice(TvStandIn.ROKU_NAME, "ROKU");
        assertTrue(roku.isAvailable());
        DeviceManager.getInstance().setCurrentDevice(roku);
        DeviceManager.getInstance().play(MEDIA);
        assertTrue(tv.awaitLog("roku-tcp: connected", 10_000));
        assertEquals(MEDIA, tv.rokuStreamUrl());
        assertEquals(TvStandIn.ROKU_RECEIVER_CHANNEL, tv.rokuActiveApp());

        shadowOf(roku.handlerThread.getLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(tv.awaitLog("roku-tcp: GET position", 10_000));
        await(() -> "playing".equals(roku.transportState), "status playing");
        await(() -> DeviceManager.getInstance().transportState == TransportState.PLAYING, "state PLAYING");

        MirrorToTvManager.stopPlayingMedia("user pressed stop");
        await(() -> "stopped".equals(roku.transportState) && roku.tcpSocket == null, "stopped, channel closed");
        assertEquals("stopped", tv.rokuPlayerState());

        roku.launchInstallationPage();
        await(() -> TvStandIn.ROKU_CHANNEL_STORE.equals(tv.rokuActiveApp()), "channel store opened");
        AtomicBoolean launched = new AtomicBoolean();
        roku.launchReceiverApp(launched::set);
        await(launched::get, "receiver channel launched");
        assertEquals(TvStandIn.ROKU_RECEIVER_CHANNEL, tv.rokuActiveApp());
    }

    /** The /query/apps heartbeat runs every 2 s; the fifth one missed drops the Roku. */
    @Test
    public void rokuIsDroppedAfterFiveMissedHeartbeats() throws Exception {
        tv = startTvs();
        AppHost.launch(true);
        RokuRenderer roku = (RokuRenderer) awaitDevice(TvStandIn.ROKU_NAME, "ROKU");
        List<?> devices = (List<?>) DeviceManager.getInstance().devices;
        tv.stop();
        for (int i = 0; i < 4; i++) {
            shadowOf(roku.handlerThread.getLooper()).idleFor(Duration.ofSeconds(2));
        }
        assertEquals(4, roku.heartbeatMisses);
        assertTrue(devices.contains(roku));
        shadowOf(roku.handlerThread.getLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(devices.contains(roku));
    }

    /**
     * The picker's search again sets up Cast discovery: a CastController, and a MediaRouter callback for the remote
     * playback routes a Cast device offers. Play services' Cast module can't load here: the controller is left
     * without a session manager, and cleaning up its session does nothing.
     */
    @Test
    public void chromecastHasNoSessionWithoutPlayServices() throws Exception {
        Activity home = AppHost.launch(true);
        home.findViewById(R.id.cast_button).performClick();
        idle();
        DialogFragment picker = (DialogFragment) ((FragmentActivity) home).getSupportFragmentManager()
                .findFragmentByTag("DeviceDialogFragment");
        findText(picker.requireDialog().getWindow().getDecorView(), home.getString(R.string.search_again)).performClick();
        idle();
        CastController cast = CastController.instance;
        assertNotNull(cast);
        assertNull(cast.castContext);
        assertNull(cast.sessionManager);
        assertTrue(CastDiscoveryManager.instance.routes.isEmpty());
        MediaRouteSelector selector = null;
        Field records = MediaRouter.class.getDeclaredField("mCallbackRecords");
        records.setAccessible(true);
        for (Object record : (List<?>) records.get(MediaRouter.getInstance(home))) {
            Field callback = record.getClass().getField("mCallback");
            Field routes = record.getClass().getField("mSelector");
            callback.setAccessible(true);
            routes.setAccessible(true);
            if (callback.get(record) instanceof CastRouteCallback) {
                selector = (MediaRouteSelector) routes.get(record);
            }
        }
        assertNotNull("Cast route callback", selector);
        assertTrue(selector.hasControlCategory(MediaControlIntent.CATEGORY_REMOTE_PLAYBACK));
        cast.cleanUpSession();
    }

    // ---- shared by the casting, player and media tests ----

    /** Each test is a new app process: the app's singletons start empty. */
    static void resetApp() {
        DeviceManager.instance = null;
        UpnpSingleton.instance = null;
        ComplexColor.instance = null;
        CastController.instance = null;
    }

    /** A TV stand-in the app's discovery is pointed at; start it before AppHost.launch. */
    static TvStandIn startTvs() throws Exception {
        TvStandIn tv = TvStandIn.start(0);
        tv.appProperties().forEach(System::setProperty);
        return tv;
    }

    /** Waits up to 20 s for discovery to hold a renderer of that name and alias. */
    static KRendererDevice awaitDevice(String name, String alias) throws Exception {
        KRendererDevice[] found = new KRendererDevice[1];
        await(() -> {
            for (Object device : new ArrayList<>((List<?>) DeviceManager.getInstance().devices)) {
                KRendererDevice renderer = (KRendererDevice) device;
                if (renderer.friendlyName.equals(name) && renderer.alias.equals(alias)) {
                    found[0] = renderer;
                    return true;
                }
            }
            return false;
        }, name + " found");
        return found[0];
    }

    /** The LG TV's Connect SDK renderer: the one listener of the app's WebSocket service. */
    private static ConnectSdkRenderer webOsRenderer() throws Exception {
        await(() -> ComplexColor.instance != null && !((List<?>) ComplexColor.instance.listeners).isEmpty(),
                "webOS renderer");
        return ((RendererAppListener) ((List<?>) ComplexColor.instance.listeners).get(0)).renderer;
    }

    /** Idles the main looper until the condition holds; fails after 20 s. */
    static void await(BooleanSupplier condition, String what) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(100);
        }
        throw new AssertionError("timed out: " + what);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The stand-in's log entries that start with prefix. */
    private List<String> entries(String prefix) {
        List<String> matches = new ArrayList<>();
        for (String entry : tv.log()) {
            if (entry.startsWith(prefix)) {
                matches.add(entry);
            }
        }
        return matches;
    }

    static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
