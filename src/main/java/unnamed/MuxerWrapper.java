package unnamed;

import com.fentalin.app.NativeWrapper;

/**
 * Joins one video and one audio encoder and passes their frames to the native streaming library,
 * which MirrorWebServer serves. Creating it sets NativeWrapper up for the current TV.
 */
public final class MuxerWrapper {
    public final NativeWrapper nativeWrapper;
    public MediaEncoder videoEncoder;
    public MediaEncoder audioEncoder;
    /** True when the audio encoder sends real sound rather than silence. */
    public boolean audioEnabled;
    private int encoderCount;
    private int stoppedCount;

    public MuxerWrapper() {
        this.nativeWrapper = NativeWrapper.create();
    }

    final synchronized void addEncoder(MediaEncoder encoder) {
        if (encoder.isAudio()) {
            if (audioEncoder != null) {
                throw new IllegalArgumentException("Audio encoder already added.");
            }
            audioEncoder = encoder;
        } else {
            if (videoEncoder != null) {
                throw new IllegalArgumentException("Video encoder already added.");
            }
            videoEncoder = encoder;
        }
        encoderCount++;
    }

    public synchronized void startRecording() {
        if (videoEncoder != null) {
            videoEncoder.startRecording();
        }
        if (audioEncoder != null) {
            audioEncoder.startRecording();
        }
    }

    public synchronized void stopRecording() {
        if (videoEncoder != null) {
            videoEncoder.stopRecording();
        }
        if (audioEncoder != null) {
            audioEncoder.stopRecording();
        }
    }

    /** Once every encoder has stopped, the stream ends. */
    final synchronized void onEncoderStopped(MediaEncoder encoder) {
        stoppedCount++;
        if (stoppedCount >= encoderCount && NativeWrapper.isLibraryLoaded()) {
            nativeWrapper.stopStreaming();
        }
    }

    public void writeVideo(byte[] data, long timestampMs, boolean keyFrame) {
        nativeWrapper.queueVideoFrame(data, timestampMs, timestampMs, keyFrame);
    }

    public void writeVideoConfig(byte[] spsPps) {
        nativeWrapper.pushSpsPps(spsPps);
    }

    public void writeAudio(byte[] data, long timestampMs, long durationMs) {
        nativeWrapper.queueAudioFrame(data, timestampMs, durationMs);
    }

    public void writeSilence(long timestampMs, long durationMs) {
        nativeWrapper.generateSilentAudio(timestampMs, durationMs);
    }
}
