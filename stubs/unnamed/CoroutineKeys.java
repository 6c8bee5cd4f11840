// Stand-in for Compose's coroutine context keys, pointing at the real ones.
package unnamed;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.MotionDurationScale;
import androidx.compose.ui.platform.InfiniteAnimationPolicy;

import kotlin.coroutines.CoroutineContext;

public final class CoroutineKeys {
    public static final CoroutineContext.Key<InfiniteAnimationPolicy> infiniteAnimationKey = InfiniteAnimationPolicy.Key;
    public static final CoroutineContext.Key<MotionDurationScale> durationScaleKey = MotionDurationScale.Key;

    /** Marker for "no element" at either end of an ordered set's links. */
    public static final CoroutineKeys END = new CoroutineKeys();

    /** Box's default content alignment, top start (ComposableContentLambda reads it as KEY). */
    public static final Alignment KEY = Alignment.Companion.getTopStart();
}
