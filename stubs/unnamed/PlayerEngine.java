// Stand-in for the ads SDK's copy of media3's ExoPlayerImpl (package-private in media3): the player state its position check reads.
package unnamed;

import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Timeline;

public class PlayerEngine {
    public final PlaybackState playbackInfo = new PlaybackState();
    public boolean released;

    public Timeline currentTimeline() {
        return Timeline.EMPTY;
    }

    public int currentPeriodIndex() {
        return 0;
    }

    public int currentAdGroupIndex() {
        return -1;
    }

    public int currentAdIndexInGroup() {
        return -1;
    }

    public long currentPositionMs() {
        return 0L;
    }

    public long durationMs() {
        return -9223372036854775807L;
    }

    /** Player.STATE_IDLE. */
    public int playbackState() {
        return 1;
    }

    public boolean playWhenReady() {
        return false;
    }

    public int suppressionReason() {
        return 0;
    }

    /** Sends a message to every renderer of the track type; no renderers here. */
    public void sendRendererMessage(int trackType, int messageType, Object payload) {
    }

    /** The player is only used from its application thread. */
    public void verifyThread() {
    }

    /** Stand-in for media3's PlaybackInfo: the playback parameters in force. */
    public static final class PlaybackState {
        public PlaybackParameters playbackParameters = PlaybackParameters.DEFAULT;
    }
}
