// Stand-in for media3's MediaSource as the app's copy declares it: creates periods of the app's MediaPeriod type.
package unnamed;

import androidx.media3.exoplayer.source.MediaSource.MediaPeriodId;
import androidx.media3.exoplayer.upstream.Allocator;

public interface MediaSource {
    void maybeThrowSourceError();

    MediaPeriod createPeriod(MediaPeriodId id, Allocator allocator, long startPositionUs);
}
