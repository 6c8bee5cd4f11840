package unnamed;

import android.media.MediaPlayer;

/**
 * Plays the onboarding video in a silent loop once it is prepared.
 */
public final class VideoPreparedHandler implements MediaPlayer.OnPreparedListener {
    public final int kind;

    public VideoPreparedHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onPrepared(MediaPlayer player) {
        player.setLooping(true);
        player.setVolume(0.0F, 0.0F);
        player.start();
    }
}
