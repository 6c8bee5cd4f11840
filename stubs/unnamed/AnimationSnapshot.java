// Stand-in for Compose animation's AnimationScope: the running animation's current frame.
package unnamed;

import androidx.compose.animation.core.AnimationVector;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

public final class AnimationSnapshot<T, V extends AnimationVector> {
    public final Object typeConverter;
    public final T targetValue;
    public final long startTime;
    public final Object onCancel;
    public final MutableState<T> valueState;
    public final MutableState<Boolean> isRunning;
    public V velocity;
    public long lastFrameTime;
    public long finishedTime = Long.MIN_VALUE;

    public AnimationSnapshot(T initialValue, Object typeConverter, V initialVelocity, long lastFrameTime, T targetValue, long startTime, Object onCancel) {
        this.typeConverter = typeConverter;
        this.targetValue = targetValue;
        this.startTime = startTime;
        this.onCancel = onCancel;
        this.valueState = SnapshotStateKt.mutableStateOf(initialValue, SnapshotStateKt.structuralEqualityPolicy());
        // Always starts as true here, whereas Compose's AnimationScope takes the starting running
        // flag as a constructor argument.
        this.isRunning = SnapshotStateKt.mutableStateOf(Boolean.TRUE, SnapshotStateKt.structuralEqualityPolicy());
        this.velocity = initialVelocity;
        this.lastFrameTime = lastFrameTime;
    }
}
