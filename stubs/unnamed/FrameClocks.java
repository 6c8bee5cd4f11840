// Stand-in for Compose runtime's MonotonicFrameClock lookup: each frame is the current time.
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

public final class FrameClocks {
    private static final FrameClocks DEFAULT = new FrameClocks();

    public static FrameClocks frameClockOf(CoroutineContext context) {
        return DEFAULT;
    }

    public Object awaitFrame(Function1<? super Long, ?> onFrame) {
        return onFrame.invoke(System.nanoTime());
    }
}
