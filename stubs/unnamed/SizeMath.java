// Stand-in for the bundled libraries' merged static helpers (Compose animation, Coil sizing).
package unnamed;

import androidx.compose.animation.core.SpringSpec;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

public final class SizeMath {
    private SizeMath() {
    }

    /** Compose's animateTo: here the value jumps to target and onUpdate sees it once. */
    public static Object animate(CoroutineScope scope, float target, float initial, SpringSpec spec, AnimationState state,
                                 Function1 onUpdate, Continuation continuation) {
        onUpdate.invoke(target);
        return new AnimationResult();
    }

    /**
     * Coil's size multiplier: the scale that fits (scale 1) or fills (any other scale) a source size
     * into a destination size.
     */
    public static double computeScale(int srcWidth, int srcHeight, int dstWidth, int dstHeight, int scale) {
        double widthPercent = (double) dstWidth / srcWidth;
        double heightPercent = (double) dstHeight / srcHeight;
        return scale == 1 ? Math.min(widthPercent, heightPercent) : Math.max(widthPercent, heightPercent);
    }

    /** An already completed future of value (the ads SDK's immediate future). */
    public static PendingResult completed(Object value) {
        PendingResult result = new PendingResult(() -> value);
        result.run();
        return result;
    }
}
