/*
 * The constructor registers the encoder with the muxer, starts its thread and blocks until run has
 * reset the flags, so a new encoder is ready for requests. Callers then prepare the codec, call
 * startRecording, signal frames with frameAvailableSoon and finish with stopRecording. All of
 * these flags are guarded by sync and read by the loop in run. On stop, the loop drains, queues
 * end of stream, drains again and releases the codec, telling the listener and then the muxer.
 */
package unnamed;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.util.Log;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Base of the encoders a MuxerWrapper drives. Each runs its own thread that drains the codec's
 * output to the muxer on request, and ends the stream once recording stops.
 */
public abstract class MediaEncoder implements Runnable {
    /**
     * 10,000 microseconds, so each dequeue waits at most 10 ms.
     */
    protected static final int TIMEOUT_USEC = 10000;

    protected final Object sync = new Object();
    protected final MuxerWrapper muxer;
    /** Told when the encoder is prepared and when it has stopped; may be null. */
    protected final CompositeHandler listener;
    protected volatile boolean isCapturing;
    protected boolean requestStop;
    /**
     * A counter rather than a flag: three frameAvailableSoon calls before the loop wakes give
     * three drain passes.
     */
    protected int requestDrain;
    /**
     * Set once encode has queued the end-of-stream buffer; drain then allows a few extra empty
     * waits for the last output.
     */
    protected boolean isEOS;
    /** Surface-fed encoders are drained all the time while capturing, not on request. */
    protected boolean drainContinuously;
    protected MediaCodec mediaCodec;
    private final MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
    /**
     * Stays -1 until the first non-config output buffer sets the timestamp origin.
     */
    private long firstPresentationTimeUs = -1L;

    protected MediaEncoder(MuxerWrapper muxer, CompositeHandler listener) {
        this.muxer = muxer;
        this.listener = listener;
        muxer.addEncoder(this);
        // sync is held while the thread starts, so run's notify cannot fire before wait begins and
        // be missed.
        synchronized (sync) {
            new Thread(this, getClass().getSimpleName()).start();
            try {
                sync.wait();
            } catch (InterruptedException ignored) {
            }
        }
    }

    public abstract boolean isAudio();

    /** Creates and starts the codec. */
    public abstract void prepare() throws IOException;

    /** Hands one encoded frame to the muxer; timestampMs counts from the encoder's first frame. */
    protected abstract void onEncodedData(byte[] data, MediaCodec.BufferInfo info, long timestampMs);

    protected void onOutputFormatChanged(MediaFormat format) {
    }

    protected void notifyPrepared() {
        if (listener != null) {
            listener.onPrepared(this);
        }
    }

    public void startRecording() {
        synchronized (sync) {
            isCapturing = true;
            requestStop = false;
            sync.notifyAll();
        }
    }

    public void stopRecording() {
        synchronized (sync) {
            // Ignored when capturing has not started or a stop is already pending.
            if (!isCapturing || requestStop) {
                return;
            }
            requestStop = true;
            sync.notifyAll();
        }
    }

    /** Asks the encoder thread to drain the codec once more. */
    public boolean frameAvailableSoon() {
        synchronized (sync) {
            // Returns false and queues nothing when capturing has not started or a stop is
            // pending.
            if (!isCapturing || requestStop) {
                return false;
            }
            requestDrain++;
            sync.notifyAll();
        }
        return true;
    }

    @Override
    public void run() {
        synchronized (sync) {
            requestStop = false;
            requestDrain = 0;
            sync.notify();
        }
        while (true) {
            boolean stop;
            boolean drainNow;
            synchronized (sync) {
                stop = requestStop;
                // Flags are copied under the lock and codec work runs after it is released, so
                // callers of frameAvailableSoon are not blocked by a drain.
                drainNow = requestDrain > 0 || (drainContinuously && isCapturing);
                if (requestDrain > 0) {
                    requestDrain--;
                }
            }
            if (stop) {
                // The first drain empties pending output, then end of stream is queued, and the
                // second drain collects the frames it flushes before release.
                drain();
                signalEndOfInputStream();
                drain();
                release();
                break;
            }
            if (drainNow) {
                drain();
            } else {
                synchronized (sync) {
                    try {
                        // A surface-fed encoder polls every 10 ms; the others sleep until
                        // notified.
                        sync.wait(drainContinuously ? 10L : 0L);
                    } catch (InterruptedException e) {
                        // An interrupt ends the loop without the stop sequence, so release is not
                        // called.
                        break;
                    }
                }
            }
        }
        // Marks the encoder stopped, so later frameAvailableSoon and stopRecording calls do
        // nothing.
        synchronized (sync) {
            requestStop = true;
            isCapturing = false;
        }
    }

    /** Passes all output the codec has ready to onEncodedData. */
    protected void drain() {
        MediaCodec codec = mediaCodec;
        if (codec == null) {
            return;
        }
        int tries = 0;
        while (isCapturing) {
            int index;
            try {
                index = codec.dequeueOutputBuffer(bufferInfo, TIMEOUT_USEC);
            } catch (IllegalStateException e) {
                return;
            }
            if (index == MediaCodec.INFO_TRY_AGAIN_LATER) {
                // After end of stream was signalled, wait a little for the last frames.
                if (!isEOS || ++tries > 5) {
                    break;
                }
            } else if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                onOutputFormatChanged(codec.getOutputFormat());
            } else if (index >= 0) {
                ByteBuffer buffer = codec.getOutputBuffer(index);
                if (buffer != null && bufferInfo.size > 0) {
                    byte[] data = new byte[bufferInfo.size];
                    buffer.position(bufferInfo.offset);
                    buffer.get(data);
                    long timestampMs = 0L;
                    // Codec-config buffers carry no media time and are passed on with timestamp 0.
                    if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) == 0) {
                        if (firstPresentationTimeUs < 0) {
                            firstPresentationTimeUs = bufferInfo.presentationTimeUs;
                        }
                        // Example: a first frame at 2,000,000 µs and a later one at 2,033,000 µs
                        // give 33 ms; times before the origin clamp to 0.
                        timestampMs = Math.max(0L, (bufferInfo.presentationTimeUs - firstPresentationTimeUs) / 1000L);
                    }
                    onEncodedData(data, bufferInfo, timestampMs);
                }
                // Every dequeued buffer is returned, empty ones included, so the codec does not
                // run out of output slots.
                codec.releaseOutputBuffer(index, false);
                if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                    // Turning capturing off ends this loop and any loop still running in encode.
                    isCapturing = false;
                    break;
                }
            }
        }
    }

    /** Feeds raw input to a buffer-fed codec; a null buffer ends the stream. */
    protected void encode(byte[] data, int length, long presentationTimeUs) {
        MediaCodec codec = mediaCodec;
        if (!isCapturing || codec == null) {
            return;
        }
        int offset = 0;
        do {
            int index;
            try {
                index = codec.dequeueInputBuffer(TIMEOUT_USEC);
            } catch (IllegalStateException e) {
                return;
            }
            if (index < 0) {
                // No input slot was free; draining output lets the codec free one before the next
                // try.
                drain();
                continue;
            }
            ByteBuffer input = codec.getInputBuffer(index);
            if (data == null || length <= 0) {
                isEOS = true;
                // The end marker goes in an empty buffer, so it carries no data.
                codec.queueInputBuffer(index, 0, 0, presentationTimeUs, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                return;
            }
            // Input larger than one slot is split: 10,000 bytes into slots of 4,096 go in as
            // 4,096, 4,096 and 1,808, all with the same presentation time.
            int size = Math.min(length - offset, input.remaining());
            input.clear();
            input.put(data, offset, size);
            codec.queueInputBuffer(index, 0, size, presentationTimeUs, 0);
            offset += size;
        } while (isCapturing && offset < length);
    }

    protected void signalEndOfInputStream() {
        // The end marker is stamped with the current monotonic time in microseconds.
        encode(null, 0, System.nanoTime() / 1000L);
    }

    protected void release() {
        if (listener != null) {
            try {
                // The listener is told first, while the codec still exists; an exception from it
                // is logged and release goes on.
                listener.onStopped(this);
            } catch (Exception e) {
                Log.e("MediaEncoder", "failed onStopped", e);
            }
        }
        isCapturing = false;
        if (mediaCodec != null) {
            try {
                mediaCodec.stop();
                mediaCodec.release();
            } catch (Exception e) {
                Log.e("MediaEncoder", "failed releasing MediaCodec", e);
            }
            mediaCodec = null;
        }
        // Called last, after the codec is gone.
        muxer.onEncoderStopped(this);
    }
}
