/*
 * Stands in for a media period that doesn't exist yet, so the player can hold and prepare it
 * before its source can build the real one. preparePeriod later asks mediaSource to create the
 * inner period at the chosen start position, and prepares it if prepare was already called, so
 * prepare and preparePeriod may come in either order. Callbacks from the inner period are passed
 * to the outer callback with this wrapper as the source. Most other calls forward straight to the
 * inner period and need preparePeriod to have run first.
 */
package unnamed;

import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.LoadingInfo;
import androidx.media3.exoplayer.SeekParameters;
import androidx.media3.exoplayer.source.MediaSource.MediaPeriodId;
import androidx.media3.exoplayer.source.SampleStream;
import androidx.media3.exoplayer.source.SequenceableLoader;
import androidx.media3.exoplayer.source.TrackGroupArray;
import androidx.media3.exoplayer.trackselection.ExoTrackSelection;
import androidx.media3.exoplayer.upstream.Allocator;

public final class MaskingMediaPeriod implements MediaPeriod, MediaPeriodCallback {

    /**
     * Null until preparePeriod runs. continueLoading, isLoading, prepare and
     * maybeThrowPrepareError allow that, while the other forwarding methods dereference it.
     */
    public MediaPeriod mediaPeriod;
    public final MediaPeriodId id;

    public MediaPeriodCallback callback;
    public final Allocator allocator;
    /**
     * Must be set before preparePeriod, which calls createPeriod on it.
     */
    public MediaSource mediaSource;
    public final long startPositionUs;
    /**
     * While set, takes the place of startPositionUs for the first preparation and track selection;
     * selectTracks clears it.
     */
    public long preparePositionUs;

    public MaskingMediaPeriod(MediaPeriodId id, Allocator allocator, long j) {
        this.id = id;
        this.allocator = allocator;
        this.startPositionUs = j;
        // -9223372036854775807L marks an unset position
        this.preparePositionUs = -9223372036854775807L;
    }

    @Override
    public final boolean continueLoading(LoadingInfo loadingInfo) {
        SequenceableLoader loader = this.mediaPeriod;
        // Before the inner period exists nothing loads, so this reports false.
        return loader != null && loader.continueLoading(loadingInfo);
    }

    @Override
    public final void prepare(MediaPeriodCallback callback, long j) {
        this.callback = callback;
        MediaPeriod period = this.mediaPeriod;
        // Without an inner period only the callback is stored, and preparePeriod later prepares
        // the new period with it.
        if (period != null) {
            long millis = this.preparePositionUs;
            if (millis == -9223372036854775807L) {
                millis = this.startPositionUs;
            }
            period.prepare(this, millis);
        }
    }

    @Override
    public final void maybeThrowPrepareError() {
        MediaPeriod period = this.mediaPeriod;
        if (period != null) {
            period.maybeThrowPrepareError();
        } else {
            // Before the period is created, errors are taken from the media source instead.
            MediaSource source = this.mediaSource;
            if (source != null) {
                source.maybeThrowSourceError();
            }
        }
    }

    @Override
    public final void onPrepared(MediaPeriod mediaPeriod) {
        MediaPeriodCallback callback = this.callback;
        String device = Util.DEVICE;
        // Reports this wrapper, not the inner period, so the caller sees the object it actually
        // holds.
        callback.onPrepared(this);
    }

    @Override
    public final void discardBuffer(long j) {
        MediaPeriod period = this.mediaPeriod;
        String device = Util.DEVICE;
        period.discardBuffer(j);
    }

    @Override
    public final long getAdjustedSeekPositionUs(long j, SeekParameters seekParameters) {
        MediaPeriod period = this.mediaPeriod;
        String device = Util.DEVICE;
        return period.getAdjustedSeekPositionUs(j, seekParameters);
    }

    @Override
    public final long seekToUs(long j) {
        MediaPeriod period = this.mediaPeriod;
        String device = Util.DEVICE;
        return period.seekToUs(j);
    }

    @Override
    public final void onContinueLoadingRequested(SequenceableLoader loader) {
        MediaPeriod period = (MediaPeriod) loader;
        MediaPeriodCallback callback = this.callback;
        String device = Util.DEVICE;
        callback.onContinueLoadingRequested(this);
    }

    public final void preparePeriod(MediaPeriodId periodId) {
        long millis = this.preparePositionUs;
        if (millis == -9223372036854775807L) {
            millis = this.startPositionUs;
        }
        // Example: with startPositionUs 0 and preparePositionUs unset, the period is created at 0;
        // with preparePositionUs 3_000_000 it is created at 3_000_000.
        MediaPeriod period = this.mediaSource.createPeriod(periodId, this.allocator, millis);
        this.mediaPeriod = period;
        if (this.callback != null) {
            period.prepare(this, millis);
        }
    }

    @Override
    public final long selectTracks(ExoTrackSelection[] selections, boolean[] zArr, SampleStream[] streams, boolean[] zArr2, long j) {
        long millis = this.preparePositionUs;
        // The stored position wins only when it is set and the requested position equals
        // startPositionUs. With start 0 and stored 3_000_000, a request for 0 uses 3_000_000,
        // while a request for 1_000_000 uses 1_000_000.
        if (millis == -9223372036854775807L || j != this.startPositionUs) {
            millis = j;
        }
        // Cleared so that later track selections use the requested position.
        this.preparePositionUs = -9223372036854775807L;
        MediaPeriod period = this.mediaPeriod;
        String device = Util.DEVICE;
        return period.selectTracks(selections, zArr, streams, zArr2, millis);
    }

    @Override
    public final void reevaluateBuffer(long j) {
        SequenceableLoader loader = this.mediaPeriod;
        String device = Util.DEVICE;
        loader.reevaluateBuffer(j);
    }

    @Override
    public final TrackGroupArray getTrackGroups() {
        MediaPeriod period = this.mediaPeriod;
        String device = Util.DEVICE;
        return period.getTrackGroups();
    }

    @Override
    public final long readDiscontinuity() {
        MediaPeriod period = this.mediaPeriod;
        String device = Util.DEVICE;
        return period.readDiscontinuity();
    }

    @Override
    public final long getBufferedPositionUs() {
        SequenceableLoader loader = this.mediaPeriod;
        String device = Util.DEVICE;
        return loader.getBufferedPositionUs();
    }

    @Override
    public final long getNextLoadPositionUs() {
        SequenceableLoader loader = this.mediaPeriod;
        String device = Util.DEVICE;
        return loader.getNextLoadPositionUs();
    }

    @Override
    public final boolean isLoading() {
        SequenceableLoader loader = this.mediaPeriod;
        return loader != null && loader.isLoading();
    }
}
