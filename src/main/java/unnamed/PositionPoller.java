/*
 * Watches a player's position to catch playback stuck at the end of a period or ad. While playing
 * with a known duration, it either schedules message 3 for when the end should arrive or, once the
 * end is reached, starts a timer. If the same period and ad stay at the end for intervalMs, it
 * reports a StuckPlayerException through the ErrorSink in playerHost.third. The player, period
 * scratch object and handler all come from playerHost.
 */
package unnamed;

import android.os.SystemClock;

import androidx.media3.common.Timeline;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.ExoPlaybackException;

import java.util.Objects;

public final class PositionPoller {
    public Object lastPeriodUid;
    /**
     * Holds the ad group index seen at the last end-of-period check, -1 outside ads.
     */
    public int lastWindowIndex;
    /**
     * Holds the ad index within its group seen at the last end-of-period check.
     */
    public int lastPeriodIndex;
    public boolean isPositionTracking;
    public long lastUpdateTimeMs;
    public final PurchaseBinding playerHost;
    public final int intervalMs;

    public PositionPoller(PurchaseBinding playerHost, int intervalMs) {
        this.playerHost = playerHost;
        this.intervalMs = intervalMs;
    }

    public final void maybeUpdate() {
        PurchaseBinding playerHost = this.playerHost;
        PlayerEngine player = (PlayerEngine) playerHost.first;
        Timeline.Period period = (Timeline.Period) playerHost.fourth;
        MessageHandler handler = (MessageHandler) playerHost.fifth;

        Timeline timeline = player.currentTimeline();
        Object periodUid;
        if (timeline.isEmpty()) {
            periodUid = null;
        } else {
            periodUid = timeline.getUidOfPeriod(player.currentPeriodIndex());
        }

        int adGroupIndex = player.currentAdGroupIndex();
        int adIndexInGroup = player.currentAdIndexInGroup();
        long position = player.currentPositionMs();
        long duration;
        // For content, position and duration become period-relative. For example, a window
        // position of 65000 ms with positionInWindowUs 60000000 gives 5000 ms.
        if (periodUid != null && adGroupIndex == -1) {
            timeline.getPeriodByUid(periodUid, period);
            position -= Util.usToMs(period.positionInWindowUs);
            duration = Util.usToMs(period.durationUs);
            adGroupIndex = -1;
        } else if (adGroupIndex != -1) {
            duration = player.durationMs();
        } else {
            // With no period and no ad, duration takes this sentinel, which turns off both the
            // stuck check and the rescheduling below.
            duration = -9223372036854775807L;
        }
        int isPlaying;
        if (player.playbackState() == 3 && player.playWhenReady() && player.suppressionReason() == 0) {
            isPlaying = 1;
        } else {
            isPlaying = 0;
        }
        // the position has reached the end while playback is still reported as running
        if (isPlaying != 0 && duration != -9223372036854775807L && position >= duration) {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            boolean tracking = this.isPositionTracking;
            int interval = this.intervalMs;
            // Same period and ad as the previous check. An error is raised only once intervalMs
            // has passed: with interval 2000 and first seen at 10000, a call at 12500 reports.
            // Tracking isn't reset here, so every later call keeps reporting.
            if (tracking && Objects.equals(periodUid, this.lastPeriodUid) && adGroupIndex == this.lastWindowIndex && adIndexInGroup == this.lastPeriodIndex) {
                if (elapsedRealtime - this.lastUpdateTimeMs >= interval) {
                    ErrorSink consumer = (ErrorSink) playerHost.third;
                    StuckPlayerException event = new StuckPlayerException(3, interval);
                    consumer.listener.onError(ExoPlaybackException.createForUnexpected(event, 1003));
                }
                return;
            }
            // On first arrival at the end, or at a new period or ad, the spot is recorded. Message
            // 3 is rescheduled after intervalMs, and the earlier removal keeps only one message
            // pending.
            this.isPositionTracking = true;
            this.lastUpdateTimeMs = elapsedRealtime;
            this.lastPeriodUid = periodUid;
            this.lastWindowIndex = adGroupIndex;
            this.lastPeriodIndex = adIndexInGroup;
            handler.removeMessages(3);
            handler.looperHandler.sendEmptyMessageDelayed(3, interval);
            return;
        }
        // Not at the end: any pending check is cancelled. When playing with a known duration, the
        // next check is set for the expected end.
        handler.removeMessages(3);
        if (isPlaying != 0 && duration != -9223372036854775807L) {
            player.verifyThread();
            // The remaining time is scaled by playback speed: 4000 ms left at speed 2.0 gives a
            // 2000 ms delay.
            long delay = (int) Math.ceil((duration - position) / player.playbackInfo.playbackParameters.speed);
            handler.looperHandler.sendEmptyMessageDelayed(3, delay);
        }
        // Leaving the end clears tracking, so a later arrival starts a fresh timer.
        this.isPositionTracking = false;
    }
}
