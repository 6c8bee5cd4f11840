/*
 * Re-encodes the first audio track of a local file as AAC for casting. prepare starts an encoder
 * at a default of 44100 Hz stereo. encodeFile opens the file, restarts the encoder when the
 * track's format differs, and starts a feeder thread that decodes the track to PCM, paces each
 * buffer to its presentation time and hands it to encode. Encoded frames get ADTS headers for the
 * current format and go to the muxer. signalEndOfInputStream stops and joins the feeder before the
 * end of input reaches the codec.
 */
package unnamed;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.util.Log;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Encodes the sound of a local media file as AAC for casting: the file's audio track is decoded to
 * PCM in real time and encoded again. With looping set the file starts over at its end.
 */
public final class AudioFileEncoder extends MediaEncoder {
    public final boolean looping;
    public MediaExtractor extractor;
    /**
     * -1 while no audio track is selected.
     */
    public int trackIndex;
    /**
     * -1 until a first PCM buffer has been encoded; afterwards the last buffer's time in
     * microseconds, loop offset included.
     */
    public long lastPresentationTimeUs;
    public boolean endOfStream;
    /**
     * Defaults used by prepare; each file passed to encodeFile replaces them with its own format.
     */
    private int sampleRate = 44100;
    private int channelCount = 2;
    private Thread feeder;

    public AudioFileEncoder(MuxerWrapper muxer, CompositeHandler listener, boolean looping) {
        super(muxer, listener);
        this.looping = looping;
        this.trackIndex = -1;
        this.lastPresentationTimeUs = -1L;
        muxer.audioEnabled = true;
    }

    @Override
    public boolean isAudio() {
        return true;
    }

    @Override
    public void prepare() throws IOException {
        mediaCodec = AacEncoding.createEncoder(sampleRate, channelCount);
        notifyPrepared();
    }

    /** Starts feeding the audio track of the file at path; the encoder restarts to its format. */
    public void encodeFile(String path) throws IOException {
        extractor = new MediaExtractor();
        try {
            extractor.setDataSource(path);
        } catch (IOException | RuntimeException e) {
            extractor.release();
            extractor = null;
            throw e;
        }
        trackIndex = -1;
        for (int i = 0; i < extractor.getTrackCount(); i++) {
            String mime = extractor.getTrackFormat(i).getString(MediaFormat.KEY_MIME);
            if (mime != null && mime.startsWith("audio/")) {
                trackIndex = i;
                break;
            }
        }
        // Without an audio track no feeder starts and the encoder is left as it was.
        if (trackIndex < 0) {
            Log.w("AudioFileEncoder", "no audio track in " + path);
            extractor.release();
            extractor = null;
            return;
        }
        extractor.selectTrack(trackIndex);
        MediaFormat format = extractor.getTrackFormat(trackIndex);
        int rate = format.getInteger(MediaFormat.KEY_SAMPLE_RATE);
        int channels = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
        // For example, a 48000 Hz mono file after the stereo default: the running encoder is
        // stopped and released, and a new one is built for 48000 Hz with one channel.
        if (rate != sampleRate || channels != channelCount || mediaCodec == null) {
            if (mediaCodec != null) {
                mediaCodec.stop();
                mediaCodec.release();
            }
            sampleRate = rate;
            channelCount = channels;
            mediaCodec = AacEncoding.createEncoder(sampleRate, channelCount);
        }
        // The flag is cleared so the new feeder's loop runs, and the local copy ties the thread to
        // this particular extractor.
        endOfStream = false;
        MediaExtractor source = extractor;
        feeder = new Thread(() -> decode(source, format), "AudioFileFeeder");
        feeder.start();
    }

    private void decode(MediaExtractor source, MediaFormat format) {
        MediaCodec decoder = null;
        try {
            decoder = MediaCodec.createDecoderByType(format.getString(MediaFormat.KEY_MIME));
            decoder.configure(format, null, null, 0);
            decoder.start();
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            boolean inputDone = false;
            long startNs = System.nanoTime();
            long loopOffsetUs = 0L;
            long frameUs = 0L;
            while (!endOfStream && !requestStop) {
                // While capture is paused, the thread checks every 10 ms without reading any
                // samples.
                if (!isCapturing) {
                    Thread.sleep(10L);
                    continue;
                }
                if (!inputDone) {
                    int inIndex = decoder.dequeueInputBuffer(TIMEOUT_USEC);
                    if (inIndex >= 0) {
                        ByteBuffer input = decoder.getInputBuffer(inIndex);
                        int size = source.readSampleData(input, 0);
                        if (size < 0) {
                            // An empty buffer flagged end-of-stream tells the decoder the track is
                            // done; no more input is read until a loop restart.
                            decoder.queueInputBuffer(inIndex, 0, 0, 0L, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                            inputDone = true;
                        } else {
                            decoder.queueInputBuffer(inIndex, 0, size, source.getSampleTime(), 0);
                            source.advance();
                        }
                    }
                }
                int outIndex = decoder.dequeueOutputBuffer(info, TIMEOUT_USEC);
                if (outIndex >= 0) {
                    long ptsUs = loopOffsetUs + info.presentationTimeUs;
                    // Waits until the buffer's time has elapsed since decoding began: a buffer at
                    // 500000 µs reached after 300 ms sleeps 200 ms.
                    long waitMs = (startNs + ptsUs * 1000L - System.nanoTime()) / 1000000L;
                    if (waitMs > 0) {
                        Thread.sleep(waitMs);
                    }
                    if (info.size > 0) {
                        ByteBuffer output = decoder.getOutputBuffer(outIndex);
                        byte[] pcm = new byte[info.size];
                        output.position(info.offset);
                        output.get(pcm);
                        encode(pcm, pcm.length, ptsUs);
                        // The buffer's duration: bytes divided by 2 per sample per channel, scaled
                        // by the rate. 4096 stereo bytes at 44100 Hz give 1024 samples, or 23219
                        // µs.
                        frameUs = pcm.length / (2L * channelCount) * 1000000L / sampleRate;
                        lastPresentationTimeUs = ptsUs;
                        frameAvailableSoon();
                    }
                    decoder.releaseOutputBuffer(outIndex, false);
                    if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                        if (looping) {
                            // The next pass starts right after the last frame, so timestamps keep
                            // rising across loops.
                            loopOffsetUs = lastPresentationTimeUs + frameUs;
                            source.seekTo(0L, MediaExtractor.SEEK_TO_CLOSEST_SYNC);
                            // flush drops the decoder's pending buffers and its end-of-stream
                            // state, so the rewound samples decode afresh.
                            decoder.flush();
                            inputDone = false;
                        } else {
                            endOfStream = true;
                        }
                    }
                }
            }
        } catch (InterruptedException ignored) {
        } catch (Exception e) {
            Log.e("AudioFileEncoder", "decoding failed", e);
        } finally {
            if (decoder != null) {
                try {
                    decoder.stop();
                } catch (Exception ignored) {
                }
                decoder.release();
            }
            // This thread owns the extractor and releases it when decoding ends, whatever the
            // cause.
            source.release();
        }
    }

    @Override
    protected void onEncodedData(byte[] data, MediaCodec.BufferInfo info, long timestampMs) {
        if ((info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
            return;
        }
        // Uses the current file's rate and channels, which match the encoder that encodeFile
        // built.
        muxer.writeAudio(AacEncoding.withAdtsHeader(data, sampleRate, channelCount), timestampMs,
                AacEncoding.frameDurationMs(sampleRate));
    }

    @Override
    protected void signalEndOfInputStream() {
        // Setting the flag ends the feeder's loop, and the join waits for its last encode call, so
        // no PCM reaches the codec after its end of input.
        endOfStream = true;
        Thread thread = feeder;
        if (thread != null) {
            try {
                thread.join();
            } catch (InterruptedException ignored) {
            }
        }
        super.signalEndOfInputStream();
    }
}
