// Stand-in for Compose animation's first-frame lambda: starts the animation at the frame's time.
package unnamed;

import androidx.compose.animation.core.Animation;
import androidx.compose.animation.core.AnimationVector;

import kotlin.Unit;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.functions.Function1;

/**
 * Builds the animation's snapshot with the frame time as both its start and last frame time, steps
 * its first frame, then publishes it through holder.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class FirstFrameCallback implements Function1<Long, Unit> {
    public final Ref.ObjectRef holder;
    public final Object startValue;
    public final Animation source;
    public final AnimationVector startVelocity;
    public final AnimationState state;
    public final float durationScale;
    public final Function1 block;

    public FirstFrameCallback(Ref.ObjectRef holder, Object startValue, Animation source, AnimationVector startVelocity,
            AnimationState state, float durationScale, Function1 block) {
        this.holder = holder;
        this.startValue = startValue;
        this.source = source;
        this.startVelocity = startVelocity;
        this.state = state;
        this.durationScale = durationScale;
        this.block = block;
    }

    @Override
    public Unit invoke(Long frameTime) {
        AnimationSnapshot snapshot = new AnimationSnapshot(startValue, source.getTypeConverter(), startVelocity, frameTime,
                source.getTargetValue(), frameTime, new StateCallback(state, 1));
        AppUtils.updateAnimationState(snapshot, frameTime, durationScale, source, state, block);
        holder.element = snapshot;
        return Unit.INSTANCE;
    }
}
