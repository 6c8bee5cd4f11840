// Stand-in for Compose animation's AnimationState: value, velocity and frame times of an animation.
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

public final class AnimationState<T, V extends AnimationVector> {
    public final Object typeConverter;
    public final MutableState<T> valueState;
    public V velocity;
    public long lastFrameTime = Long.MIN_VALUE;
    public long finishedTime = Long.MIN_VALUE;
    public boolean isRunning;

    public AnimationState(Object typeConverter, T initialValue, V initialVelocity, int flags) {
        this.typeConverter = typeConverter;
        this.valueState = SnapshotStateKt.mutableStateOf(initialValue, SnapshotStateKt.structuralEqualityPolicy());
        this.velocity = initialVelocity;
    }

    /** A transition's child animation (LazyValueHolder), starting at initialValue. */
    public AnimationState(AnimationOwner owner, T initialValue, ValueArray initialVelocity, VectorConverter typeConverter) {
        this(typeConverter, initialValue, null, 0);
    }
}
