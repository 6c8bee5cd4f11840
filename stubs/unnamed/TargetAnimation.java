// Stand-in for Compose animation's TargetBasedAnimation: here it reaches its target at once.
package unnamed;

@SuppressWarnings("unchecked")
public final class TargetAnimation<T, V extends AnimationVector> implements AnimationSource<T, V> {
    public final AnimationSpecProvider spec;
    public final Object typeConverter;
    public final T initialValue;
    public final T target;
    public final V initialVelocity;

    public TargetAnimation(AnimationSpecProvider spec, Object typeConverter, T initialValue, Object target, V initialVelocity) {
        this.spec = spec;
        this.typeConverter = typeConverter;
        this.initialValue = initialValue;
        this.target = (T) target;
        this.initialVelocity = initialVelocity;
    }

    @Override
    public T valueAt(long playTime) {
        return target;
    }

    @Override
    public V velocityAt(long playTime) {
        return initialVelocity;
    }

    @Override
    public Object typeConverter() {
        return typeConverter;
    }

    @Override
    public T targetValue() {
        return target;
    }

    @Override
    public boolean isInfinite() {
        return false;
    }

    @Override
    public long duration() {
        return 0L;
    }

    @Override
    public boolean isFinishedAt(long playTime) {
        return true;
    }
}
