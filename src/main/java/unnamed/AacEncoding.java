/*
 * Builds the AAC-LC encoder that the audio encoders share, and frames its output for an MPEG-TS
 * stream by putting a 7-byte ADTS header in front of each encoded frame. The header is built from
 * the sample rate, the channel count and the total packet length. frameDurationMs gives the time
 * one 1024-sample frame covers, which callers pass along with each frame.
 */
package unnamed;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;

import java.io.IOException;

/** The AAC codec setup and ADTS framing the app's audio encoders share. */
public final class AacEncoding {
    public static final String MIME_TYPE = "audio/mp4a-latm";
    public static final int BIT_RATE = 128000;
    /** Samples per channel in one AAC frame. */
    public static final int SAMPLES_PER_FRAME = 1024;
    /**
     * The header stores a rate's index in this list rather than the rate itself, so the order
     * matters; 44100 sits at index 4.
     */
    private static final int[] SAMPLE_RATES = {96000, 88200, 64000, 48000, 44100, 32000, 24000, 22050, 16000, 12000, 11025, 8000, 7350};

    private AacEncoding() {
    }

    /**
     * Returns an encoder that is already configured and started, ready for PCM input; the caller
     * stops and releases it.
     */
    public static MediaCodec createEncoder(int sampleRate, int channelCount) throws IOException {
        MediaFormat format = MediaFormat.createAudioFormat(MIME_TYPE, sampleRate, channelCount);
        format.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);
        format.setInteger(MediaFormat.KEY_BIT_RATE, BIT_RATE);
        format.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, 16384);
        MediaCodec codec = MediaCodec.createEncoderByType(MIME_TYPE);
        codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        codec.start();
        return codec;
    }

    /** The frame with a 7-byte ADTS header in front, as an MPEG-TS stream carries AAC. */
    public static byte[] withAdtsHeader(byte[] frame, int sampleRate, int channelCount) {
        // Index 4 (44100) is kept when the given rate is not in the list.
        int rateIndex = 4;
        for (int i = 0; i < SAMPLE_RATES.length; i++) {
            if (SAMPLE_RATES[i] == sampleRate) {
                rateIndex = i;
            }
        }
        // The header's length field counts the header too: a 200-byte frame gives 207, so byte 4
        // becomes (207 & 0x7FF) >> 3 = 25 and byte 5 becomes (7 << 5) + 0x1F = 255.
        int length = frame.length + 7;
        byte[] packet = new byte[length];
        packet[0] = (byte) 0xFF;
        packet[1] = (byte) 0xF1;
        // Profile AAC LC (object type 2, written as 1).
        packet[2] = (byte) ((1 << 6) + (rateIndex << 2) + (channelCount >> 2));
        packet[3] = (byte) (((channelCount & 3) << 6) + (length >> 11));
        packet[4] = (byte) ((length & 0x7FF) >> 3);
        packet[5] = (byte) (((length & 7) << 5) + 0x1F);
        packet[6] = (byte) 0xFC;
        System.arraycopy(frame, 0, packet, 7, frame.length);
        return packet;
    }

    public static long frameDurationMs(int sampleRate) {
        // Whole milliseconds, truncated: 1024 * 1000 / 44100 = 23. A sample rate of zero throws
        // ArithmeticException.
        return SAMPLES_PER_FRAME * 1000L / sampleRate;
    }
}
