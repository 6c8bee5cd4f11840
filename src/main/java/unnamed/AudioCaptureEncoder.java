/*
 * Audio side of a screen-capture recording. When audio is wanted and the task holds an
 * AudioRecord, a thread reads PCM frames from it into the AAC encoder, whose output is wrapped in
 * ADTS headers and written to the muxer. Otherwise a thread writes silence to the muxer at
 * real-time pace. Either thread runs from startRecording until capture ends or a stop is
 * requested.
 */
package unnamed;

import android.media.AudioRecord;
import android.media.MediaCodec;
import android.util.Log;

import java.io.IOException;

/**
 * Encodes the sound a screen capture plays as AAC. Without audio, or without an AudioRecord, it
 * has the native side make silent frames instead, so the stream keeps its audio track.
 */
public final class AudioCaptureEncoder extends MediaEncoder {
    public final RunnableTask task;
    public final boolean withAudio;
    private Thread captureThread;

    public AudioCaptureEncoder(MuxerWrapper muxer, RunnableTask task, boolean withAudio) {
        super(muxer, null);
        this.task = task;
        this.withAudio = withAudio;
        // The muxer is told up front whether real audio will arrive.
        muxer.audioEnabled = withAudio && task.audioRecord != null;
    }

    @Override
    public boolean isAudio() {
        return true;
    }

    private boolean capturesSound() {
        return withAudio && task.audioRecord != null;
    }

    @Override
    public void prepare() throws IOException {
        if (capturesSound()) {
            // No codec exists in the silent case, yet prepare still reports ready.
            mediaCodec = AacEncoding.createEncoder(RunnableTask.SAMPLE_RATE, RunnableTask.CHANNEL_COUNT);
        }
        notifyPrepared();
    }

    @Override
    public void startRecording() {
        super.startRecording();
        captureThread = new Thread(capturesSound() ? this::captureSound : this::makeSilence, "AudioCapture");
        captureThread.start();
    }

    private void captureSound() {
        AudioRecord record = (AudioRecord) task.audioRecord;
        // One AAC frame of 16-bit PCM: 1024 samples times 2 bytes times the channel count, so 4096
        // bytes with two channels.
        byte[] buffer = new byte[AacEncoding.SAMPLES_PER_FRAME * 2 * RunnableTask.CHANNEL_COUNT];
        try {
            record.startRecording();
            while (isCapturing && !requestStop) {
                int read = record.read(buffer, 0, buffer.length);
                if (read > 0) {
                    // The timestamp is in microseconds, taken from the monotonic clock at read
                    // time.
                    encode(buffer, read, System.nanoTime() / 1000L);
                    frameAvailableSoon();
                }
            }
        } catch (Exception e) {
            Log.e("AudioCaptureEncoder", "audio capture failed", e);
        } finally {
            try {
                // stop can throw if recording never started, and release must still run.
                record.stop();
            } catch (Exception ignored) {
            }
            record.release();
        }
    }

    private void makeSilence() {
        long durationMs = AacEncoding.frameDurationMs(RunnableTask.SAMPLE_RATE);
        long start = System.nanoTime();
        long timestampMs = 0L;
        while (isCapturing && !requestStop) {
            muxer.writeSilence(timestampMs, durationMs);
            timestampMs += durationMs;
            // Paces the writes to real time. At 44100 Hz each frame counts as 23 ms, so after ten
            // frames the timestamp is 230 ms; if 200 ms have passed, the thread sleeps 30 ms. When
            // the thread is behind, it writes on without sleeping.
            long waitMs = timestampMs - (System.nanoTime() - start) / 1000000L;
            if (waitMs > 0) {
                try {
                    Thread.sleep(waitMs);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }
    }

    @Override
    protected void onEncodedData(byte[] data, MediaCodec.BufferInfo info, long timestampMs) {
        // Codec-config buffers are dropped because each ADTS header already carries the rate and
        // channel setup.
        if ((info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
            return;
        }
        muxer.writeAudio(AacEncoding.withAdtsHeader(data, RunnableTask.SAMPLE_RATE, RunnableTask.CHANNEL_COUNT), timestampMs,
                AacEncoding.frameDurationMs(RunnableTask.SAMPLE_RATE));
    }
}
