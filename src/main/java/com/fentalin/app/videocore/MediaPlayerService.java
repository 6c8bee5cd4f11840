/*
 * Unbound service that serves media through a MirrorWebServer and passes a URL on that server to
 * DeviceManager.play. It feeds the file named in the start intent through encoders into a shared
 * static muxer. The first successful start starts the server, builds the muxer, a video encoder
 * and an audio file encoder, prepares them, feeds the media and starts recording. Once recording
 * is true, later starts only hand the new file to the existing video encoder. onDestroy closes the
 * server socket and stops the muxer.
 */
package com.fentalin.app.videocore;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import java.io.IOException;

import unnamed.AppLogger;
import unnamed.AudioFileEncoder;
import unnamed.CompositeHandler;
import unnamed.DeviceManager;
import unnamed.MirrorWebServer;
import unnamed.MuxerWrapper;
import unnamed.VideoFileEncoder;

public class MediaPlayerService extends Service {
    /**
     * Static, so it outlives any one service instance; each full setup replaces it with a new
     * MuxerWrapper.
     */
    public static MuxerWrapper muxer;
    public String mediaName;
    public String mediaPath;
    public int mediaType;

    public boolean recording;

    public AudioFileEncoder audioEncoder;
    public VideoFileEncoder videoEncoder;
    public MirrorWebServer server;

    public static final CompositeHandler pool = new CompositeHandler(5);
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        videoEncoder = null;
        audioEncoder = null;
        server = null;
        recording = false;
        super.onCreate();
        AppLogger.log("MediaPlayerService", "onCreate");
    }

    @Override
    public void onDestroy() {
        AppLogger.log("MediaPlayerService", "onDestroy");
        // The server and the muxer are torn down separately, and either can be null if setup never
        // reached it.
        if (server != null) {
            MirrorWebServer.closeQuietly(server.serverSocket);
        }
        if (muxer != null) {
            muxer.stopRecording();
        }
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        AppLogger.log("MediaPlayerService", "onStartCommand flags " +  flags + " startID" + startId);
        if (intent == null) {
            return super.onStartCommand(intent, flags, startId);
        }
        // Extras are read again on every start; the keys must match the sender's exactly, a
        // missing type defaults to 1, and missing strings arrive as null.
        mediaPath = intent.getStringExtra("media_path");
        mediaName = intent.getStringExtra("meida_name");
        mediaType = intent.getIntExtra("meida_type", 1);
        // recording becomes true only after setup completes, so a failed setup is repeated
        // on the next start, reusing a server that is already running.
        if(recording) {
            // Reuses the running muxer and encoders; only the video encoder is given the new file,
            // even for type 3.
            videoEncoder.encodeMedia(mediaType, mediaPath, mediaName);
        } else {
            // startServer(20, 8554) tries port 8554 and then up to 20 more, 8555 through 8574,
            // before it reports failure.
            if (server == null && !startServer(20, 8554)) {
                // A failed attempt can leave server pointing to an instance whose start threw, so
                // it is cleared to make the next start command try again.
                server = null;
                return super.onStartCommand(intent, flags, startId);
            }

            // System.nanoTime gives each setup a different path under /mirror/ on the same server.
            String mediaUrl = server.getServerUrl().toString() + "/mirror/" + System.nanoTime();

            DeviceManager.getInstance().play(mediaUrl);

            try {
                muxer = new MuxerWrapper();
                // Bit rate in bits per second: 8,000,000 by default, 3,200,000 when
                // DeviceManager.isRokuDevice() is true (checked first), otherwise 2,666,664 when
                // isTclDevice() is true.
                int bitRate = 8000000;
                if(DeviceManager.isRokuDevice()) {
                    bitRate = 3200000;
                } else if(DeviceManager.isTclDevice()) {
                    bitRate = 2666664;
                }

                videoEncoder = new VideoFileEncoder(muxer, bitRate);
                AudioFileEncoder audioFileEncoder = new AudioFileEncoder(muxer, pool, false);
                // Right after construction the encoder is reset to no extractor, trackIndex and
                // lastPresentationTimeUs at -1, and end of stream not yet reached.
                audioFileEncoder.extractor = null;
                audioFileEncoder.trackIndex = -1;
                audioFileEncoder.lastPresentationTimeUs = -1L;
                AppLogger.log("MediaAudioFileEncoder", "MediaAudioFileEncoder");
                audioFileEncoder.endOfStream = false;
                audioEncoder = audioFileEncoder;

                // Prepare the muxer's encoders before feeding media.
                Log.d("dr2", "prepare muxer.");
                if (muxer.videoEncoder != null) {
                    muxer.videoEncoder.prepare();
                }
                if (muxer.audioEncoder != null) {
                    muxer.audioEncoder.prepare();
                }
                videoEncoder.encodeMedia(mediaType, mediaPath, mediaName);
                // Only type 3 also feeds the file to the audio encoder; other types go through the
                // video encoder alone.
                if(mediaType == 3) {
                    audioEncoder.encodeFile(mediaPath);
                }

                // Recording starts only after the encoders are prepared and given media; an
                // IOException anywhere in this block is printed and leaves recording false.
                muxer.startRecording();
                recording = true;
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Each IOException from construction or start retries one port higher with retryCount lowered
     * by one; a failure when retryCount is 0 returns false.
     */
    public final boolean startServer(int retryCount, int startPort) {
        try {
            server = new MirrorWebServer(this, startPort);
            server.start();

            return true;
        } catch (IOException e) {
            e.printStackTrace();
            if (retryCount > 0) {
                return startServer(retryCount - 1, startPort + 1);
            }
        }

        return false;
    }
}
