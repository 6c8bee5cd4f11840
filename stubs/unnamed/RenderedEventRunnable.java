// Stand-in for media3's posted "rendered first frame" event: tells the dispatcher's listener on its handler.
package unnamed;

import android.view.Surface;

public final class RenderedEventRunnable implements Runnable {
    public final VideoEventDispatcher dispatcher;
    public final Surface output;
    public final long renderTimeMs;
    public final int kind;

    public RenderedEventRunnable(VideoEventDispatcher dispatcher, Surface output, long renderTimeMs, int kind) {
        this.dispatcher = dispatcher;
        this.output = output;
        this.renderTimeMs = renderTimeMs;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (dispatcher.listener != null) {
            dispatcher.listener.onRenderedFirstFrame(output, renderTimeMs);
        }
    }
}
