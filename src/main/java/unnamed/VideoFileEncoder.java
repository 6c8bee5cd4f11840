/*
 * H.264 encoder fed through its input surface rather than through buffers. prepare configures a
 * 1280x720, 30 fps codec and creates that surface. encodeMedia starts one feeder thread that
 * either draws a picture or a name onto the surface once, or decodes a video file into it at
 * playback speed. Encoded output arrives in onEncodedData and goes to the muxer, either as codec
 * config or as frames carrying their key-frame flag. Only one feeder runs at a time: each new
 * encodeMedia call, and the end-of-input signal, first stops and joins the previous feeder through
 * the volatile stop flag.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.util.Log;
import android.view.Surface;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Encodes a local media file's picture as H.264 for casting. Media types follow MediaStore's: 1 an
 * image, shown as a still; 2 an audio file, shown as its name; 3 a video, decoded into the
 * encoder's input surface in real time. Each encodeMedia call replaces the file shown before.
 */
public final class VideoFileEncoder extends MediaEncoder {
    private static final String MIME_TYPE = "video/avc";
    private static final int WIDTH = 1280;
    private static final int HEIGHT = 720;
    private static final int FRAME_RATE = 30;

    public final int bitRate;
    private Surface surface;
    private Thread feeder;
    private volatile boolean feederStop;

    public VideoFileEncoder(MuxerWrapper muxer, int bitRate) {
        super(muxer, null);
        this.bitRate = bitRate;
        this.drainContinuously = true;
    }

    @Override
    public boolean isAudio() {
        return false;
    }

    @Override
    public void prepare() throws IOException {
        MediaFormat format = MediaFormat.createVideoFormat(MIME_TYPE, WIDTH, HEIGHT);
        // Surface colour format: frames come from the input surface, not from input buffers.
        format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
        format.setInteger(MediaFormat.KEY_BIT_RATE, bitRate);
        format.setInteger(MediaFormat.KEY_FRAME_RATE, FRAME_RATE);
        // A key frame every second, so a receiver joining mid-stream waits about a second at most
        // for a decodable picture.
        format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1);
        // A still picture is drawn once; the encoder repeats it.
        format.setLong(MediaFormat.KEY_REPEAT_PREVIOUS_FRAME_AFTER, 1000000L / FRAME_RATE);
        mediaCodec = MediaCodec.createEncoderByType(MIME_TYPE);
        mediaCodec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        // The input surface has to be created after configure and before start; drawStill and the
        // video decoder both draw on it.
        surface = mediaCodec.createInputSurface();
        mediaCodec.start();
        notifyPrepared();
    }

    public void encodeMedia(int mediaType, String path, String name) {
        // The running feeder is joined before a new one starts, so two threads never draw on the
        // surface at once.
        stopFeeder();
        // Before prepare, or after release, there is no surface and the call does nothing.
        if (surface == null) {
            return;
        }
        feederStop = false;
        // Type 3 decodes a video, type 1 draws the decoded image file, and any other value draws
        // the name as text. An image that fails to decode arrives as null and gives a plain black
        // frame. Failures are only logged and end the feeder.
        feeder = new Thread(() -> {
            try {
                if (mediaType == 3) {
                    decodeVideo(path);
                } else if (mediaType == 1) {
                    drawStill(BitmapFactory.decodeFile(path), null);
                } else {
                    drawStill(null, name);
                }
            } catch (Exception e) {
                Log.e("VideoFileEncoder", "encodeMedia failed for " + path, e);
            }
        }, "VideoFileFeeder");
        feeder.start();
    }

    private void stopFeeder() {
        Thread thread = feeder;
        if (thread != null) {
            // Only the video loop reads this flag, so the join returns at that loop's next check;
            // a still feeder has already ended after its one frame.
            feederStop = true;
            try {
                thread.join();
            } catch (InterruptedException ignored) {
            }
            // Cleared even when the join was interrupted.
            feeder = null;
        }
    }

    /** Draws the bitmap fitted to the frame, or the text centred, on black. */
    private void drawStill(Bitmap bitmap, String text) {
        // The frame reaches the encoder only when the canvas is unlocked and posted.
        Canvas canvas = surface.lockHardwareCanvas();
        try {
            canvas.drawColor(Color.BLACK);
            if (bitmap != null) {
                // Fit-inside scale. Example: a 4000x3000 photo gives min(0.32, 0.24) = 0.24 and is
                // drawn at 960x720, with left 160 and top 0.
                float scale = Math.min((float) WIDTH / bitmap.getWidth(), (float) HEIGHT / bitmap.getHeight());
                int w = Math.round(bitmap.getWidth() * scale);
                int h = Math.round(bitmap.getHeight() * scale);
                int left = (WIDTH - w) / 2;
                int top = (HEIGHT - h) / 2;
                canvas.drawBitmap(bitmap, null, new Rect(left, top, left + w, top + h), new Paint(Paint.FILTER_BITMAP_FLAG));
            } else if (text != null) {
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setColor(Color.WHITE);
                paint.setTextSize(48f);
                paint.setTextAlign(Paint.Align.CENTER);
                // Centred horizontally by the text alignment; y is the text baseline, so the text
                // sits just above the middle.
                canvas.drawText(text, WIDTH / 2f, HEIGHT / 2f, paint);
            }
        } finally {
            // Posting in finally unlocks the surface for the next draw even when drawing throws.
            surface.unlockCanvasAndPost(canvas);
        }
    }

    /** Decodes the file's video track into the encoder's surface, each frame at its own time. */
    private void decodeVideo(String path) throws IOException {
        MediaExtractor extractor = new MediaExtractor();
        MediaCodec decoder = null;
        try {
            extractor.setDataSource(path);
            // The first track whose MIME type starts with video/ is used; every other track is
            // ignored.
            int track = -1;
            for (int i = 0; i < extractor.getTrackCount(); i++) {
                String mime = extractor.getTrackFormat(i).getString(MediaFormat.KEY_MIME);
                if (mime != null && mime.startsWith("video/")) {
                    track = i;
                    break;
                }
            }
            if (track < 0) {
                Log.w("VideoFileEncoder", "no video track in " + path);
                return;
            }
            extractor.selectTrack(track);
            MediaFormat format = extractor.getTrackFormat(track);
            decoder = MediaCodec.createDecoderByType(format.getString(MediaFormat.KEY_MIME));
            // The decoder renders into the encoder's input surface, so decoded frames never pass
            // through this code as bytes.
            decoder.configure(format, surface, null, 0);
            decoder.start();
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            boolean inputDone = false;
            long startNs = -1L;
            // Runs until end of stream, the stop flag, or an interrupt during a frame wait.
            while (!feederStop) {
                if (!inputDone) {
                    int inIndex = decoder.dequeueInputBuffer(TIMEOUT_USEC);
                    if (inIndex >= 0) {
                        ByteBuffer input = decoder.getInputBuffer(inIndex);
                        int size = extractor.readSampleData(input, 0);
                        // A negative size means the extractor has no more samples; an empty
                        // end-of-stream buffer tells the decoder to flush its remaining frames.
                        if (size < 0) {
                            decoder.queueInputBuffer(inIndex, 0, 0, 0L, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                            inputDone = true;
                        } else {
                            decoder.queueInputBuffer(inIndex, 0, size, extractor.getSampleTime(), 0);
                            extractor.advance();
                        }
                    }
                }
                int outIndex = decoder.dequeueOutputBuffer(info, TIMEOUT_USEC);
                if (outIndex >= 0) {
                    if (startNs < 0) {
                        // Anchors the first output frame to the current time: startNs is the wall
                        // time that matches presentation time zero.
                        startNs = System.nanoTime() - info.presentationTimeUs * 1000L;
                    }
                    // Example: a first frame at 40 ms sets startNs to now minus 40 ms. A frame at
                    // 73 ms then waits until 33 ms after the first frame was handled.
                    long waitMs = (startNs + info.presentationTimeUs * 1000L - System.nanoTime()) / 1000000L;
                    if (waitMs > 0) {
                        try {
                            Thread.sleep(waitMs);
                        } catch (InterruptedException e) {
                            // An interrupt ends decoding as if the stop flag were set.
                            break;
                        }
                    }
                    // Passing true renders the frame onto the surface; buffers without data are
                    // returned without rendering.
                    decoder.releaseOutputBuffer(outIndex, info.size > 0);
                    if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                        break;
                    }
                }
            }
        } finally {
            if (decoder != null) {
                try {
                    // stop can throw on a decoder in an error state, and ignoring that lets
                    // release and the extractor cleanup still run.
                    decoder.stop();
                } catch (Exception ignored) {
                }
                decoder.release();
            }
            extractor.release();
        }
    }

    @Override
    protected void onEncodedData(byte[] data, MediaCodec.BufferInfo info, long timestampMs) {
        // Codec config data (the H.264 parameter sets) goes to the muxer separately from frames,
        // and each frame carries its key-frame flag.
        if ((info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
            muxer.writeVideoConfig(data);
        } else {
            muxer.writeVideo(data, timestampMs, (info.flags & MediaCodec.BUFFER_FLAG_KEY_FRAME) != 0);
        }
    }

    @Override
    protected void signalEndOfInputStream() {
        // The feeder is stopped first, so nothing is drawn on the surface after end of input is
        // signalled.
        stopFeeder();
        if (mediaCodec != null) {
            isEOS = true;
            mediaCodec.signalEndOfInputStream();
        }
    }

    @Override
    protected void release() {
        // The surface is released after the base release; later encodeMedia calls then find it
        // null and return.
        super.release();
        if (surface != null) {
            surface.release();
            surface = null;
        }
    }
}
