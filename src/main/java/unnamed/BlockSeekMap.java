/*
 * Maps time to byte offsets for a stream of fixed-size blocks starting at startPosition, each
 * lasting bitrate * 1,000,000 / frameRate microseconds. The constructor counts whole blocks,
 * dropping any partial tail, and derives the duration from that count. getSeekPoints inverts the
 * same formula and returns one or two bracketing points.
 */
package unnamed;

import androidx.media3.common.util.Util;
import androidx.media3.extractor.SeekMap;
import androidx.media3.extractor.SeekPoint;

import java.math.RoundingMode;

public final class BlockSeekMap implements SeekMap {
    public final int bitrate;
    public final AudioFormatInfo format;
    public final long blockCount;
    public final long startPosition;
    public final long durationUs;

    public BlockSeekMap(AudioFormatInfo format, int bitrate, long startPosition, long endPosition) {
        this.format = format;
        this.bitrate = bitrate;
        this.startPosition = startPosition;
        this.blockCount = (endPosition - startPosition) / format.blockSize;
        this.durationUs = blockToTimeUs(blockCount);
    }

    public final long blockToTimeUs(long j) {
        RoundingMode DOWN = RoundingMode.DOWN;
        long val = j * bitrate;
        // Rounds down. With frameRate 48000 and bitrate 1000, block 2 starts at 41666 us.
        return Util.scaleLargeValue(val, 1000000L, format.frameRate, DOWN);
    }

    @Override
    public SeekMap.SeekPoints getSeekPoints(long timeUs) {
        AudioFormatInfo format = this.format;
        long j = (long)bitrate;
        long numerator = format.frameRate * timeUs;
        long block =  numerator / (j * 1000000L);
        String s = Util.DEVICE;
        long maxBlock = blockCount - 1L;

        // Clamped to the whole blocks. With the numbers above, 50000 us gives block 2 at 41666 us,
        // which is earlier. A second point is then added at block 3: 62500 us, offset 3 *
        // blockSize + startPosition.
        long clampedBlock = Math.max(0L, Math.min(block, maxBlock));
        long frameSize = format.blockSize;
        long timeUsAtBlock = blockToTimeUs(clampedBlock);
        long filePos = clampedBlock * frameSize + startPosition;

        SeekPoint firstPoint = new SeekPoint(timeUsAtBlock, filePos);
        if (timeUsAtBlock < timeUs && clampedBlock != maxBlock) {
            long nextBlock = clampedBlock + 1L;
            long nextTimeUs = blockToTimeUs(nextBlock);
            long nextFilePos = frameSize * nextBlock + startPosition;
            SeekPoint secondPoint = new SeekPoint(nextTimeUs, nextFilePos);
            return new SeekMap.SeekPoints(firstPoint, secondPoint);
        }
        return new SeekMap.SeekPoints(firstPoint, firstPoint);
    }

    @Override
    public long getDurationUs() {
        return durationUs;
    }

    @Override
    public boolean isSeekable() {
        return true;
    }
}
