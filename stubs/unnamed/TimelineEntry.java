// Stand-in for media3's DefaultPlaybackSessionManager.SessionDescriptor (private there): one playback session of a window or ad.
package unnamed;

import androidx.media3.exoplayer.source.MediaSource.MediaPeriodId;

public final class TimelineEntry {
    public final WindowTracker tracker;
    public final String id;
    public final int windowIndex;
    /** Window sequence number, -1 until known. */
    public long sequenceNumber;
    /** Set for ad sessions only. */
    public final MediaPeriodId mediaPeriodId;
    public boolean created;
    public boolean active;

    public TimelineEntry(WindowTracker tracker, String id, int windowIndex, MediaPeriodId mediaPeriodId) {
        this.tracker = tracker;
        this.id = id;
        this.windowIndex = windowIndex;
        this.sequenceNumber = mediaPeriodId == null ? -1L : mediaPeriodId.windowSequenceNumber;
        this.mediaPeriodId = mediaPeriodId != null && mediaPeriodId.isAd() ? mediaPeriodId : null;
    }
}
