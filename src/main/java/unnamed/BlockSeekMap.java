package unnamed;

import java.math.RoundingMode;

public final class BlockSeekMap implements SeekIndex {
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
        return PlatformUtil.scaleLargeValue(val, 1000000L, format.frameRate, DOWN);
    }

    @Override
    public SeekPointPair getSeekPoints(long timeUs) {
        AudioFormatInfo format = this.format;
        long j = (long)bitrate;
        long numerator = format.frameRate * timeUs;
        long block =  numerator / (j * 1000000L);
        String s = PlatformUtil.deviceInfo;
        long maxBlock = blockCount - 1L;

        long clampedBlock = Math.max(0L, Math.min(block, maxBlock));
        long frameSize = format.blockSize;
        long timeUsAtBlock = blockToTimeUs(clampedBlock);
        long filePos = clampedBlock * frameSize + startPosition;

        SeekEntry firstPoint = new SeekEntry(timeUsAtBlock, filePos);
        if (timeUsAtBlock < timeUs && clampedBlock != maxBlock) {
            long nextBlock = clampedBlock + 1L;
            long nextTimeUs = blockToTimeUs(nextBlock);
            long nextFilePos = frameSize * nextBlock + startPosition;
            SeekEntry secondPoint = new SeekEntry(nextTimeUs, nextFilePos);
            return new SeekPointPair(firstPoint, secondPoint);
        }
        return new SeekPointPair(firstPoint, firstPoint);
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
