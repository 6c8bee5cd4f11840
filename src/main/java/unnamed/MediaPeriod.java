/*
 * Contract for one period of media as a SequenceableLoader that can also be prepared with a
 * callback and start position, select tracks, seek, discard buffered data, and report
 * discontinuities and preparation errors; MaskingMediaPeriod both implements it and wraps one.
 */
package unnamed;

import androidx.media3.exoplayer.SeekParameters;
import androidx.media3.exoplayer.source.SampleStream;
import androidx.media3.exoplayer.source.SequenceableLoader;
import androidx.media3.exoplayer.source.TrackGroupArray;
import androidx.media3.exoplayer.trackselection.ExoTrackSelection;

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
