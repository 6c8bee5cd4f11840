// Stand-in for AndroidX DynamicAnimation's frame callback: runs the scheduler's frame task on the next frame.
package unnamed;

import android.view.Choreographer;

public final class SwitchFrameCallback implements Choreographer.FrameCallback {
    public final Runnable runnable;
    public final int kind;

    public SwitchFrameCallback(Runnable runnable, int kind) {
        this.runnable = runnable;
        this.kind = kind;
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        this.runnable.run();
    }
}
