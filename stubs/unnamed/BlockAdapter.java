// Stand-in for Compose animation's animate() frame lambda: hands value and velocity to the listener.
package unnamed;

import androidx.compose.animation.core.AnimationVector;
import androidx.compose.animation.core.AnimationVector1D;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BlockAdapter<T, V extends AnimationVector> implements Function1<AnimationSnapshot<T, V>, Unit> {
    public final FloatValueListener listener;

    public BlockAdapter(FloatValueListener listener) {
        this.listener = listener;
    }

    @Override
    public Unit invoke(AnimationSnapshot<T, V> snapshot) {
        listener.onValue(((Number) snapshot.valueState.getValue()).floatValue(), ((AnimationVector1D) snapshot.velocity).getValue());
        return Unit.INSTANCE;
    }
}
