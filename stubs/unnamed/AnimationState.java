// Stand-in for Compose animation's AnimationState: value, velocity and frame times of an animation.
package unnamed;

import androidx.compose.animation.core.AnimationVector;
import androidx.compose.animation.core.TwoWayConverter;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

public final class AnimationState<T, V extends AnimationVector> {
    public final TwoWayConverter<T, V> typeConverter;
    public final MutableState<T> valueState;
    public V velocity;
    public long lastFrameTime = Long.MIN_VALUE;
    public long finishedTime = Long.MIN_VALUE;
    public boolean isRunning;

    public AnimationState(TwoWayConverter<T, V> typeConverter, T initialValue, V initialVelocity, int flags) {
        this.typeConverter = typeConverter;
        this.valueState = SnapshotStateKt.mutableStateOf(initialValue, SnapshotStateKt.structuralEqualityPolicy());
        this.velocity = initialVelocity;
    }

    /** A transition's child animation (LazyValueHolder), starting at initialValue. */
    public AnimationState(AnimationOwner owner, T initialValue, ValueArray initialVelocity, VectorConverter typeConverter) {
        // Ignores owner and initialVelocity and leaves velocity null, where Compose's
        // AnimationState substitutes a zero vector from the converter.
        this(typeConverter, initialValue, null, 0);
    }
}
