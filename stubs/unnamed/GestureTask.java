// Stand-in for the suspend block of a Compose drag gesture loop, as R8 built it.
package unnamed;

import kotlin.coroutines.Continuation;

public final class GestureTask {
    public final GestureCallback onDispose;
    public final PointerTracker tracker;
    public final Object state;
    public final GestureConfig config;
    public final ResetCallback onReset;
    public final GestureCallback onComplete;
    public final GestureListener listener;

    /**
     * The continuation is ignored, though a compiled suspend lambda hands it to its base class.
     */
    public GestureTask(GestureCallback onDispose, PointerTracker tracker, Object state, GestureConfig config,
            ResetCallback onReset, GestureCallback onComplete, GestureListener listener, Continuation<?> continuation) {
        this.onDispose = onDispose;
        this.tracker = tracker;
        this.state = state;
        this.config = config;
        this.onReset = onReset;
        this.onComplete = onComplete;
        this.listener = listener;
    }
}
