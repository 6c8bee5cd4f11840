/*
 * Runs screen mirroring end to end inside Robolectric over real sockets. The tests open the
 * mirroring screen from the home tile, answer permission prompts through the activity shadow, and
 * play the TV's part by sending raw HTTP GETs to the phone's mirror server port. The first request
 * waits for the ScreenRecorderService start intent, builds that service by hand and feeds a test
 * pattern into its video encoder's codec. The stream bytes are then checked as MPEG-TS or
 * fragmented MP4 by parsing their headers. await polls while advancing the main looper, and
 * tearDown resets the static state that tests share.
 */
package com.fentalin.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaCodec;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fentalin.app.ui.home.HomeActivity;
import com.fentalin.app.videocore.ScreenRecorderService;
import com.fentalin.lg.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.Predicate;

import tvstandin.TvStandIn;
import unnamed.AppPreferences;
import unnamed.DeviceDialogFragment;
import unnamed.DeviceManager;
import unnamed.KRendererDevice;
import unnamed.MediaEncoder;
import unnamed.MirrorToTvManager;
import unnamed.ScreenMirroringFragment;
import unnamed.UpnpSingleton;

/**
 * Screen mirroring: the mirroring screen's start, stop and audio toggle, and the stream
 * MirrorWebServer serves from ScreenRecorderService's encoders through native-lib.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AnalyticsTest.ShadowFirebaseAnalytics.class, instrumentedPackages = "com.google.firebase.analytics")
public class MirroringTest {
    /**
     * Android's name for the permission, used for the prompt check and for the grants.
     */
    private static final String RECORD_AUDIO = "android.permission.RECORD_AUDIO";
    private final Application app = RuntimeEnvironment.getApplication();
    private TvStandIn tv;
    private HomeActivity home;
    /**
     * Set by the first request(). Null means the recorder service has not been created yet, or
     * that followStop has destroyed it.
     */
    private ServiceController<ScreenRecorderService> recorder;
    /**
     * The thread that feeds the test pattern into the encoder; tearDown interrupts it first.
     */
    private Thread screen;
    /**
     * Every socket that request() opens; tearDown closes them all.
     */
    private final List<Socket> clients = new ArrayList<>();

    /** Each test is a new app process: the app's singletons start empty. */
    @Before
    public void freshProcess() {
        // Clearing the singletons keeps devices and UPnP state found in an earlier test from being
        // reused.
        DeviceManager.instance = null;
        UpnpSingleton.instance = null;
    }

    @After
    public void tearDown() throws Exception {
        if (screen != null) {
            screen.interrupt();
        }
        // Mirroring is stopped only while a server is running; a test that already stopped it has
        // left server null.
        if (home != null && home.server != null) {
            home.stopMirroring("test ends");
        }
        if (recorder != null) {
            recorder.destroy();
        }
        for (Socket client : clients) {
            client.close();
        }
        if (tv != null) {
            tv.stop();
        }
        // The fragment's static flags and the manager's flows outlive the activity, so they are
        // reset for the next test.
        ScreenMirroringFragment.isStarting = false;
        ScreenMirroringFragment.isStopping = false;
        MirrorToTvManager.mirrorState.setValue(null);
        MirrorToTvManager.currentRenderer.setValue(null);
    }

    @Test
    public void startStreamsTsToThePickedTvAndStopEndsIt() throws Exception {
        tv = TvStandIn.start(0);
        // Copies each of the TV's property pairs into the system properties before the app is
        // launched.
        tv.appProperties().forEach(System::setProperty);
        ScreenMirroringFragment fragment = openMirroringScreen();
        // No TV yet: the picker opens over the screen and the user picks the LG TV (its DLNA renderer).
        click(await(() -> lgRow((DeviceDialogFragment) home.getSupportFragmentManager().findFragmentByTag("DeviceDialogFragment"))));
        // Audio is on by default, so the start waits for the audio permission; the user allows it.
        click(fragment.binding.startMirroringButton);
        answerPermission(true);
        // Granting lets the start go ahead; the started message may sit anywhere in the activity's
        // view tree.
        assertNotNull(find(home.getWindow().getDecorView(), home.getString(R.string.screen_mirroring_to_tv_started)));
        // Accepts the system's screen-capture prompt.
        AppHost.allowScreenCapture(home);

        // The TV was told to play the stream; it requests it from this phone.
        String uri = await(() -> tv.transportUri(TvStandIn.LG_DLNA).isEmpty() ? null : tv.transportUri(TvStandIn.LG_DLNA));
        InputStream stream = request(new URL(uri).getPath());
        // 188 * 64 is 12032 bytes, exactly 64 transport packets, so the parser sees only whole
        // packets.
        assertMpegTsWithH264(readAtLeast(stream, 188 * 64));

        // Once the TV plays, the button offers the stop; the user confirms it.
        await(() -> home.getString(R.string.stop_mirroring).contentEquals(fragment.binding.startMirroringTextView.getText()) ? true : null);
        // The same button now stops mirroring, but it first opens a confirmation dialog.
        click(fragment.binding.startMirroringButton);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertNotNull(find(confirm.getWindow().getDecorView(), home.getString(R.string.screen_mirror_stop_msg)));
        click(find(confirm.getWindow().getDecorView(), home.getString(R.string.okay)));
        // The analytics shadow's log must contain this event after the confirmation; on failure
        // the message shows the whole log.
        assertTrue(AnalyticsTest.ShadowFirebaseAnalytics.logged.toString(), AnalyticsTest.ShadowFirebaseAnalytics.logged.contains("event_7"));
        // The stop must have stopped the recorder service; followStop then destroys it the way
        // Android would.
        assertTrue(followStop());
        // After the stop, the stream the TV fetched has to reach its end within 10 s.
        assertEndsWithin(stream, 10_000);
        assertNull(home.server);
    }

    @Test
    public void lgTvGetsFragmentedMp4() throws Exception {
        // An LG TV with the receiver app (webOS 3.5 or later) was picked earlier.
        KRendererDevice lg = new KRendererDevice();
        lg.friendlyName = "[LG] webOS TV";
        lg.alias = "LGTVNative";
        lg.ready = true;
        // The device is set both in DeviceManager and in the renderer flow, as it would be after
        // an earlier pick.
        DeviceManager.getInstance().currentDevice = lg;
        MirrorToTvManager.currentRenderer.setValue(lg);
        // Granted before the screen opens, so the start does not wait for an audio prompt.
        shadowOf(app).grantPermissions(RECORD_AUDIO);
        ScreenMirroringFragment fragment = openMirroringScreen();
        click(fragment.binding.startMirroringButton);
        AppHost.allowScreenCapture(home);

        // The LG TV first takes a short probe, then asks for the same session again.
        ByteArrayOutputStream mp4 = new ByteArrayOutputStream();
        // The bytes of both responses are joined and parsed as one MP4.
        mp4.write(readAtLeast(request("/mirror/42"), 1245));
        mp4.write(readAtLeast(request("/mirror/42"), 16384));
        assertFragmentedMp4WithH264(mp4.toByteArray());
    }

    @Test
    public void audioToggleAsksForRecordAudioAndExplainsADenial() throws Exception {
        MirrorToTvManager.currentRenderer.setValue(new KRendererDevice());
        ScreenMirroringFragment fragment = openMirroringScreen();
        // Audio is on by default: opening the screen asks for the permission, which the user denies.
        answerPermission(false);
        // The denial switches the audio toggle off.
        assertFalse(fragment.binding.audioToggle.isChecked());
        Dialog explanation = ShadowDialog.getLatestDialog();
        assertTrue(explanation.isShowing());
        assertNotNull(find(explanation.getWindow().getDecorView(), home.getString(R.string.allow_audio_msg)));
        // The explanation's allow button leads to the app's page in the system settings.
        click(find(explanation.getWindow().getDecorView(), home.getString(R.string.allow)));
        Intent settings;
        // Other activities may have been started before this, so the queue is drained until the
        // settings intent appears or runs out; null then fails the next assertion.
        while ((settings = shadowOf(app).getNextStartedActivity()) != null
                && !"android.settings.APPLICATION_DETAILS_SETTINGS".equals(settings.getAction())) {
        }
        assertNotNull("app settings opened", settings);

        // Allowed in the settings, audio can be switched on; switching it off is stored too.
        shadowOf(app).grantPermissions(RECORD_AUDIO);
        // With the permission granted, tapping the row switches audio on and stores it. The
        // getBoolean defaults are the opposite of the expected values, so a missing key fails.
        click(fragment.binding.audioLinearLayout);
        assertTrue(fragment.binding.audioToggle.isChecked());
        assertTrue(AppPreferences.preferences.getBoolean("AUDIO_ENABLED", false));
        click(fragment.binding.audioLinearLayout);
        assertFalse(AppPreferences.preferences.getBoolean("AUDIO_ENABLED", true));
    }

    /** A returning user taps the home screen's mirroring tile. */
    private ScreenMirroringFragment openMirroringScreen() throws Exception {
        AppHost.installScreenEncoder();
        home = (HomeActivity) AppHost.launch(true);
        // The tile is found by its label text, and click climbs from there to its clickable row.
        click(find(home.getWindow().getDecorView(), home.getString(R.string.screen_mirroring)));
        return (ScreenMirroringFragment) home.getSupportFragmentManager().findFragmentByTag("ScreenMirroringFragment");
    }

    /** The user answers the last permission prompt; after a denial Android won't ask again. */
    private void answerPermission(boolean grant) {
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        // Fails unless the last prompt asked for exactly RECORD_AUDIO.
        assertEquals(Arrays.asList(RECORD_AUDIO), Arrays.asList(request.requestedPermissions));
        if (grant) {
            // The grant comes before the callback, so a permission check inside the callback
            // already sees it.
            shadowOf(app).grantPermissions(RECORD_AUDIO);
        }
        // 0 and -1 are PackageManager's granted and denied result codes.
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{grant ? 0 : -1});
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * GETs path from the phone's mirroring server as a TV does. When the server starts the
     * recorder service, Android creates it and the screen starts showing in its encoder.
     */
    private InputStream request(String path) throws Exception {
        // A plain socket with a 15 s read timeout, kept in clients so that tearDown closes it.
        Socket client = new Socket("127.0.0.1", HomeActivity.MIRROR_SERVER_PORT);
        clients.add(client);
        client.setSoTimeout(15_000);
        // A minimal HTTP/1.1 request: the request line, a Host header and the blank line that ends
        // the head.
        client.getOutputStream().write(("GET " + path + " HTTP/1.1\r\nHost: phone\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
        InputStream in = client.getInputStream();
        String head = "";
        // The head is read one byte at a time up to the blank line, so no body byte is used up and
        // the returned stream starts at the media data.
        while (!head.endsWith("\r\n\r\n")) {
            head += (char) in.read();
        }
        assertTrue(head, head.startsWith("HTTP/1.1 200"));
        // Only the first request creates the recorder; later requests use the service and encoder
        // that are already running.
        if (recorder == null) {
            Intent start = await(() -> {
                // Drains the started-service queue, skipping other services, until the recorder's
                // intent appears; null keeps await polling.
                for (Intent next; (next = shadowOf(app).getNextStartedService()) != null; ) {
                    if (next.getComponent().getClassName().equals(ScreenRecorderService.class.getName())) {
                        return next;
                    }
                }
                return null;
            });
            // Robolectric does not create a service from startService, so the service is built
            // from the captured intent and started by hand.
            recorder = Robolectric.buildService(ScreenRecorderService.class, start).create().startCommand(0, 1);
            // mediaCodec is private to the encoder and is read by reflection, so the test pattern
            // goes into the codec that the muxer's video encoder uses.
            Field codec = MediaEncoder.class.getDeclaredField("mediaCodec");
            codec.setAccessible(true);
            screen = AppHost.showTestPattern((MediaCodec) codec.get(ScreenRecorderService.muxer.videoEncoder));
        }
        return in;
    }

    /** Android destroys the recorder service once the app stops it. */
    private boolean followStop() {
        // Looks only at stopped-service intents not yet consumed. If none names the recorder, it
        // returns false and leaves recorder set.
        for (Intent next; (next = shadowOf(app).getNextStoppedService()) != null; ) {
            if (next.getComponent().getClassName().equals(ScreenRecorderService.class.getName())) {
                recorder.destroy();
                // Cleared so that a later request() would build a new recorder.
                recorder = null;
                return true;
            }
        }
        return false;
    }

    /**
     * Fills exactly size bytes, looping because a socket read may return fewer. A read of 0 or -1
     * fails with the count reached, for example "stream ended after 4096 bytes".
     */
    static byte[] readAtLeast(InputStream in, int size) throws IOException {
        byte[] data = new byte[size];
        for (int n = 0; n < size; ) {
            int read = in.read(data, n, size - n);
            assertTrue("stream ended after " + n + " bytes", read > 0);
            n += read;
        }
        return data;
    }

    private static void assertEndsWithin(InputStream in, long millis) throws IOException {
        // The deadline is in wall-clock time; the socket's read timeout also limits each blocking
        // read.
        long end = System.currentTimeMillis() + millis;
        byte[] buffer = new byte[16 * 1024];
        // Reads until the end of the stream; any chunk that arrives after the deadline fails the
        // test.
        while (in.read(buffer) >= 0) {
            assertTrue("the stream goes on after the stop", System.currentTimeMillis() < end);
        }
    }

    /** MPEG-TS: 188-byte packets with sync bytes, a PAT naming a PMT with an H.264 stream (type 0x1B), and video PES. */
    static void assertMpegTsWithH264(byte[] ts) {
        // -1 means not found yet. PIDs are never negative, so nothing matches these until the PAT
        // and the PMT have been parsed.
        int pmtPid = -1;
        int videoPid = -1;
        boolean videoPes = false;
        // Walks whole 188-byte packets only; a partial packet at the end is ignored.
        for (int at = 0; at + 188 <= ts.length; at += 188) {
            assertEquals("sync byte at " + at, 0x47, ts[at] & 255);
            // The PID is the low 5 bits of byte 1 followed by byte 2: bytes 0x41 and 0x00 give PID
            // 0x100.
            int pid = (ts[at + 1] & 31) << 8 | ts[at + 2] & 255;
            // Only packets that start a new section or PES are examined.
            boolean unitStart = (ts[at + 1] & 0x40) != 0;
            // The payload starts after the 4-byte header, plus the adaptation field when flag 0x20
            // is set: its length byte and that many bytes. A length of 7 puts the payload at at +
            // 12.
            int payload = at + 4 + ((ts[at + 3] & 0x20) != 0 ? 1 + (ts[at + 4] & 255) : 0);
            if (!unitStart) {
                continue;
            }
            if (pid == 0) {
                // A section starts after the pointer field: one byte plus the number of bytes its
                // value gives.
                int section = payload + 1 + (ts[payload] & 255);
                // In the PAT, after the 8-byte header and the 2-byte program number, bytes 10 and
                // 11 hold the first program's PMT PID.
                pmtPid = (ts[section + 10] & 31) << 8 | ts[section + 11] & 255;
            } else if (pid == pmtPid) {
                int section = payload + 1 + (ts[payload] & 255);
                // section_length counts the bytes after its own field, so the section ends at
                // section + 3 + length; subtracting 4 stops before the CRC.
                int sectionEnd = section + 3 + ((ts[section + 1] & 15) << 8 | ts[section + 2] & 255) - 4;
                // The stream entries start after the 12-byte PMT header and the program info; each
                // entry takes 5 bytes plus its ES info length.
                for (int es = section + 12 + ((ts[section + 10] & 15) << 8 | ts[section + 11] & 255); es < sectionEnd;
                        es += 5 + ((ts[es + 3] & 15) << 8 | ts[es + 4] & 255)) {
                    // Stream type 0x1B is H.264; its PID is the one the video packets must carry.
                    if ((ts[es] & 255) == 0x1B) {
                        videoPid = (ts[es + 1] & 31) << 8 | ts[es + 2] & 255;
                    }
                }
            } else if (pid == videoPid) {
                // A video PES begins with the start code 00 00 01 and a stream id from 0xE0 to
                // 0xEF.
                videoPes |= ts[payload] == 0 && ts[payload + 1] == 0 && ts[payload + 2] == 1 && (ts[payload + 3] & 0xF0) == 0xE0;
            }
        }
        assertTrue("PAT", pmtPid > 0);
        assertTrue("PMT with an H.264 stream", videoPid > 0);
        assertTrue("H.264 PES", videoPes);
    }

    /** Fragmented MP4: ftyp, a moov holding an avc1 track, then moof and mdat boxes. */
    private static void assertFragmentedMp4WithH264(byte[] mp4) {
        StringBuilder boxes = new StringBuilder();
        int at = 0;
        // Each box header is a 32-bit big-endian size and a 4-letter type. The walk jumps by size
        // and stops when less than a header remains, so a last box cut short by the read still has
        // its type listed.
        while (at + 8 <= mp4.length) {
            int size = (mp4[at] & 255) << 24 | (mp4[at + 1] & 255) << 16 | (mp4[at + 2] & 255) << 8 | mp4[at + 3] & 255;
            String type = new String(mp4, at + 4, 4, StandardCharsets.ISO_8859_1);
            boxes.append(type).append(' ');
            if (type.equals("moov")) {
                // The avc1 sample entry must appear somewhere inside the bytes of the moov box.
                assertTrue("avc1 in moov", new String(mp4, at, size, StandardCharsets.ISO_8859_1).contains("avc1"));
            }
            // A size under 8 would not move the walk past its own header.
            assertTrue("box size " + size, size >= 8);
            at += size;
        }
        // The types must read ftyp, moov, moof, mdat, with free boxes allowed in between, for
        // example "ftyp moov moof mdat moof mdat".
        assertTrue(boxes.toString(), boxes.toString().matches("ftyp moov (free )*moof (free )*mdat .*"));
    }

    /** The LG TV's row in the picker: its DLNA renderer, the one DeviceManager holds as valid. */
    private static View lgRow(DeviceDialogFragment picker) {
        // Null keeps await polling until the picker and its dialog exist.
        if (picker == null || picker.getDialog() == null) {
            return null;
        }
        View root = picker.getDialog().getWindow().getDecorView();
        // The dialog is measured and laid out at 1080 pixels wide and up to 1920 high, so its
        // RecyclerView creates row views.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 1080, root.getMeasuredHeight());
        RecyclerView list = (RecyclerView) find(root, view -> view instanceof RecyclerView);
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            // Maps each visible row back to its device through the row's adapter position.
            Object device = picker.deviceList.get(list.getChildAdapterPosition(list.getChildAt(i)));
            // Several rows may carry the TV's name; only the instance held in validDevices is
            // accepted.
            if (((KRendererDevice) device).friendlyName.equals(TvStandIn.LG_NAME)
                    && ((ArrayList<?>) DeviceManager.getInstance().validDevices).contains(device)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static void click(View view) {
        // Climbs from a label to its nearest clickable ancestor, which owns the listener.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View view, String text) {
        // Matches a TextView whose text equals the string exactly.
        return find(view, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
    }

    private static View find(View view, Predicate<View> match) {
        // Searches depth-first, parent before children, and returns the first match or null.
        if (match.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), match);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits up to 20 s for a value, while the app's clock and main looper run along. */
    private static <T> T await(Callable<T> value) throws Exception {
        // Polls for up to 20 s of wall-clock time. Each round advances the main looper by 100 ms,
        // then sleeps 100 ms so the server and network threads can progress.
        for (long end = System.currentTimeMillis() + 20_000; System.currentTimeMillis() < end; Thread.sleep(100)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            T result = value.call();
            // Null means not ready yet; the first non-null value is returned.
            if (result != null) {
                return result;
            }
        }
        throw new AssertionError("timed out");
    }
}
