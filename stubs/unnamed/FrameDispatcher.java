// Stand-in for Compose's AndroidUiDispatcher (its constructor is private): a looper's choreographer and handler, and its frame clock.
package unnamed;

import android.os.Handler;
import android.view.Choreographer;

public final class FrameDispatcher {
    /** The main-thread dispatcher; the stand-in keeps none. */
    public static final Object MAIN = null;
    public final Choreographer choreographer;
    public final Handler handler;
    public final Object frameClock;

    public FrameDispatcher(Choreographer choreographer, Handler handler) {
        this.choreographer = choreographer;
        this.handler = handler;
        // Frames come straight from the choreographer here.
        this.frameClock = choreographer;
    }
}
