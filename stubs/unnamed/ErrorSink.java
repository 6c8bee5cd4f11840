// Stand-in for a piece of the ads SDK's copy of media3: forwards a playback error to the player's listener.
package unnamed;

import androidx.media3.exoplayer.ExoPlaybackException;

public final class ErrorSink {
    public final Listener listener;

    public ErrorSink(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void onError(ExoPlaybackException error);
    }
}
