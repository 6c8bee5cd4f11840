// Stand-in for media3's VideoRendererEventListener.EventDispatcher (its handler is private there).
package unnamed;

import android.os.Handler;

import androidx.media3.exoplayer.video.VideoRendererEventListener;

public class VideoEventDispatcher {
    public final Handler handler;
    public final VideoRendererEventListener listener;

    /**
     * Unlike media3, keeps handler unchecked even without listener.
     */
    public VideoEventDispatcher(Handler handler, VideoRendererEventListener listener) {
        this.handler = handler;
        this.listener = listener;
    }
}
