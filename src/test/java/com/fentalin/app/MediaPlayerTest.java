package com.fentalin.app;

import static com.fentalin.app.CastingTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaCodec;

import com.fentalin.app.videocore.MediaPlayerService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;

import tvstandin.TvStandIn;
import unnamed.DeviceManager;
import unnamed.KRendererDevice;
import unnamed.MediaEncoder;

/**
 * MediaPlayerService casts a local file: started by intent (extras media_path, meida_name, meida_type), it
 * starts its MirrorWebServer on port 8554, has the current TV play the server's /mirror/ URL and encodes the file.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaPlayerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private TvStandIn tv;
    private ServiceController<MediaPlayerService> service;
    private Thread screen;

    @Before
    public void freshProcess() {
        CastingTest.resetApp();
    }

    @After
    public void stop() throws Exception {
        if (screen != null) {
            screen.interrupt();
        }
        if (service != null) {
            service.destroy();
        }
        if (tv != null) {
            tv.stop();
        }
    }

    @Test
    public void pictureIsCastToTheCurrentTv() throws Exception {
        AppHost.installScreenEncoder();
        tv = CastingTest.startTvs();
        AppHost.launch(true);
        KRendererDevice samsung = CastingTest.awaitDevice(TvStandIn.DLNA_NAME, "SamsungTV");
        DeviceManager.getInstance().setCurrentDevice(samsung);

        service = Robolectric.buildService(MediaPlayerService.class, media(picture("one.png"), "one.png"))
                .create().startCommand(0, 1);
        await(() -> "PLAYING".equals(tv.transportState(TvStandIn.DLNA)), "TV plays");
        String stream = tv.transportUri(TvStandIn.DLNA);
        assertTrue(stream, stream.matches("http://[^/]+:8554/mirror/\\d+"));
        assertTrue(service.get().recording);
        // the TV fetches the stream: the encoded file as MPEG-TS (the host's codec takes the test pattern as its output)
        Field codec = MediaEncoder.class.getDeclaredField("mediaCodec");
        codec.setAccessible(true);
        screen = AppHost.showTestPattern((MediaCodec) codec.get(service.get().videoEncoder));
        HttpURLConnection get = (HttpURLConnection) new URL("http://127.0.0.1:8554"
                + new URL(stream).getPath()).openConnection();
        get.setReadTimeout(15_000);
        assertEquals(200, get.getResponseCode());
        assertEquals("video/vnd.dlna.mpeg-tts", get.getContentType());
        MirroringTest.assertMpegTsWithH264(MirroringTest.readAtLeast(get.getInputStream(), 188 * 64));

        // a second file goes to the running encoder: the TV keeps its stream
        service.withIntent(media(picture("two.png"), "two.png")).startCommand(0, 2);
        assertEquals(stream, tv.transportUri(TvStandIn.DLNA));
        assertEquals(1, tv.log("dlna: SOAP SetAVTransportURI").size());
    }

    /** Port 8554 is taken: the server starts on the next port; stopping the service closes the server. */
    @Test
    public void busyPortMovesTheServerOnAndStopClosesIt() throws Exception {
        try (ServerSocket taken = new ServerSocket(8554)) {
            service = Robolectric.buildService(MediaPlayerService.class, media(picture("one.png"), "one.png"))
                    .create().startCommand(0, 1);
        }
        assertTrue(service.get().server.getServerUrl().endsWith(":8555"));
        service.destroy();
        assertTrue(service.get().server.serverSocket.isClosed());
    }

    /** The system restarts the sticky service with no intent: it casts nothing and keeps running. */
    @Test
    public void restartWithoutIntentCastsNothing() {
        MediaPlayerService restarted = Robolectric.buildService(MediaPlayerService.class).create().get();
        assertEquals(Service.START_STICKY, restarted.onStartCommand(null, Service.START_FLAG_RETRY, 1));
        assertNull(restarted.server);
    }

    private Intent media(File file, String name) {
        return new Intent(app, MediaPlayerService.class).putExtra("media_path", file.getPath())
                .putExtra("meida_name", name).putExtra("meida_type", 1);
    }

    private File picture(String name) throws Exception {
        File file = new File(app.getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
