// Stand-in for Compose animation's per-frame lambda: advances the running animation.
package unnamed;

import androidx.compose.animation.core.Animation;

import kotlin.Unit;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.functions.Function1;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class NextFrameCallback implements Function1<Long, Unit> {
    public final Ref.ObjectRef holder;
    public final float durationScale;
    public final Animation source;
    public final AnimationState state;
    public final Function1 block;

    public NextFrameCallback(Ref.ObjectRef holder, float durationScale, Animation source, AnimationState state, Function1 block) {
        this.holder = holder;
        this.durationScale = durationScale;
        this.source = source;
        this.state = state;
        this.block = block;
    }

    @Override
    public Unit invoke(Long frameTime) {
        AppUtils.updateAnimationState((AnimationSnapshot) holder.element, frameTime, durationScale, source, state, block);
        return Unit.INSTANCE;
    }
}
