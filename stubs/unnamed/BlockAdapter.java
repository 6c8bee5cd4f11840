// Stand-in for Compose animation's animate() frame lambda: hands value and velocity to the listener.
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BlockAdapter<T, V extends AnimationVector> implements Function1<AnimationSnapshot<T, V>, Unit> {
    public final FloatValueListener listener;

    public BlockAdapter(FloatValueListener listener) {
        this.listener = listener;
    }

    @Override
    public Unit invoke(AnimationSnapshot<T, V> snapshot) {
        listener.onValue(((Number) snapshot.valueState.getValue()).floatValue(), snapshot.velocity.get(0));
        return Unit.INSTANCE;
    }
}
