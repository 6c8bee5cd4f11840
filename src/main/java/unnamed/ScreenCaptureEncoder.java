/*
 * Records the screen as H.264 through a MediaProjection. prepare builds an encoder that takes its
 * input from a surface. It then mirrors the projection onto a virtual display that draws into that
 * surface, and only then reports that the encoder is ready. Encoded output reaches the muxer
 * through onEncodedData, split into codec configuration and frames flagged as key frames or not.
 * Input ends through signalEndOfInputStream. release tears things down in order: the display, the
 * superclass's part, the surface, and last the projection.
 */
package unnamed;

import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.projection.MediaProjection;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import java.io.IOException;

/** Encodes the screen, shown into the codec's input surface through a virtual display, as H.264. */
public final class ScreenCaptureEncoder extends MediaEncoder {
    private static final String MIME_TYPE = "video/avc";
    private static final int FRAME_RATE = 30;

    public final MediaProjection projection;
    public final int width;
    public final int height;
    public final int densityDpi;
    public final int realWidth;
    public final int realHeight;
    public final int bitRate;
    private Surface surface;
    private VirtualDisplay display;

    public ScreenCaptureEncoder(MuxerWrapper muxer, MediaProjection projection, int width, int height, int densityDpi,
            int realWidth, int realHeight, int bitRate) {
        super(muxer, null);
        this.projection = projection;
        this.width = width;
        this.height = height;
        this.densityDpi = densityDpi;
        this.realWidth = realWidth;
        this.realHeight = realHeight;
        this.bitRate = bitRate;
        this.drainContinuously = true;
    }

    @Override
    public boolean isAudio() {
        return false;
    }

    @Override
    public void prepare() throws IOException {
        MediaFormat format = MediaFormat.createVideoFormat(MIME_TYPE, width, height);
        // COLOR_FormatSurface tells the codec that its frames come from the surface made by
        // createInputSurface rather than from byte buffers the app fills.
        format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
        format.setInteger(MediaFormat.KEY_BIT_RATE, bitRate);
        // At 30 fps, the repeat delay set below works out to 1000000 / 30 = 33333 microseconds,
        // one frame period.
        format.setInteger(MediaFormat.KEY_FRAME_RATE, FRAME_RATE);
        // KEY_I_FRAME_INTERVAL is given in seconds, so a key frame comes about once a second,
        // roughly every 30 frames.
        format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1);
        // A still screen gives no new frames, so the last one is sent again.
        format.setLong(MediaFormat.KEY_REPEAT_PREVIOUS_FRAME_AFTER, 1000000L / FRAME_RATE);
        mediaCodec = MediaCodec.createEncoderByType(MIME_TYPE);
        // configure has to come before createInputSurface, and createInputSurface before start, or
        // MediaCodec throws an IllegalStateException.
        mediaCodec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        surface = mediaCodec.createInputSurface();
        mediaCodec.start();
        // A projection needs a callback before it may create a display.
        projection.registerCallback(new MediaProjection.Callback() {
            @Override
            public void onStop() {
                // The system calls onStop on the main looper's handler when the projection ends,
                // for example when the user revokes screen capture.
                stopRecording();
            }
        }, new Handler(Looper.getMainLooper()));
        // The display's width, height and density match the encoder format, so frames fill the
        // surface at the encoded size; AUTO_MIRROR shows the default display's content on it.
        display = projection.createVirtualDisplay("ScreenCapture", width, height, densityDpi,
                DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, surface, null, null);
        // Readiness is reported only after the display exists, so whatever acts on it finds frames
        // already flowing into the codec.
        notifyPrepared();
    }

    @Override
    protected void onEncodedData(byte[] data, MediaCodec.BufferInfo info, long timestampMs) {
        if ((info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
            // The codec-config buffer comes before any frame and holds the stream parameters a
            // decoder needs, so it goes to its own muxer call.
            muxer.writeVideoConfig(data);
        } else {
            // The key-frame flag tells the muxer which frames a decoder can start from.
            muxer.writeVideo(data, timestampMs, (info.flags & MediaCodec.BUFFER_FLAG_KEY_FRAME) != 0);
        }
    }

    @Override
    protected void signalEndOfInputStream() {
        // A surface-input encoder takes no end-of-stream input buffer, so the end is signalled on
        // the codec itself; the null check covers a call before prepare.
        if (mediaCodec != null) {
            isEOS = true;
            mediaCodec.signalEndOfInputStream();
        }
    }

    @Override
    protected void release() {
        // The display is released first, so nothing draws into the surface while the codec and the
        // surface are being released.
        if (display != null) {
            display.release();
            display = null;
        }
        super.release();
        if (surface != null) {
            surface.release();
            surface = null;
        }
        // Stopping ends the capture session; the same MediaProjection cannot be used to capture
        // again afterwards.
        projection.stop();
    }
}
