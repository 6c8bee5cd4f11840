// Stand-in for Compose's createTransitionAnimation: a float child animation of a transition.
package unnamed;

import androidx.compose.runtime.Composer;

public final class TransitionUtils {
    private TransitionUtils() {
    }

    /** The stand-in animation holds its two values; it is not run. */
    public static TransitionInstance updateTransition(ow4 transition, Float initialValue, float targetValue,
            ContentFunction spec, xx4 converter, Composer composer, int changed) {
        return new TransitionInstance(initialValue, targetValue);
    }
}
