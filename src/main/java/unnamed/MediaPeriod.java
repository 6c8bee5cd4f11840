package unnamed;

public interface MediaPeriod extends SequenceableLoader {

    long seekToUs(long j);

    long readDiscontinuity();

    void maybeThrowPrepareError();

    void discardBuffer(long j);

    void prepare(MediaPeriodCallback callback, long j);

    long getAdjustedSeekPositionUs(long j, SeekParameters seekParameters);

    long selectTracks(ExoTrackSelection[] selections, boolean[] zArr, SampleStream[] streams, boolean[] zArr2, long j);

    TrackGroupArray getTrackGroups();
}
