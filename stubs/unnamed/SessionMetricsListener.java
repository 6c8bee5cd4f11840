// Stand-in for media3's MediaMetricsListener as copied into the ads SDK: the playback session it reports metrics for.
package unnamed;

import androidx.media3.common.Timeline;
import androidx.media3.exoplayer.source.MediaSource.MediaPeriodId;

public class SessionMetricsListener {
    public String sessionId;
    /** PlaybackMetrics.Builder of the active session. */
    public Object metrics;

    /** Ends the session that was active, if any. */
    public void resetSession() {
        this.sessionId = null;
        this.metrics = null;
    }

    public void onSessionStarted(Timeline timeline, MediaPeriodId mediaPeriodId) {
    }
}
