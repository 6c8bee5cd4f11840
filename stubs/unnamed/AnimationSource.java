// Stand-in for Compose animation's Animation: value and velocity at a play time.
package unnamed;

public interface AnimationSource<T, V extends AnimationVector> {
    T valueAt(long playTime);

    V velocityAt(long playTime);

    Object typeConverter();

    T targetValue();

    boolean isInfinite();

    long duration();

    boolean isFinishedAt(long playTime);
}
