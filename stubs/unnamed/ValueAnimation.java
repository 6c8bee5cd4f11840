// Stand-in for Compose animation's DecayAnimation: here it stays at its start value.
package unnamed;

public final class ValueAnimation<T, V extends AnimationVector> implements AnimationSource<T, V> {
    public final AnimationValueProvider<T, V> provider;
    public final Object typeConverter;
    public final T initialValue;
    public final V initialVelocity;

    public ValueAnimation(AnimationValueProvider<T, V> provider, Object typeConverter, T initialValue, V initialVelocity) {
        this.provider = provider;
        this.typeConverter = typeConverter;
        this.initialValue = initialValue;
        this.initialVelocity = initialVelocity;
    }

    @Override
    public T valueAt(long playTime) {
        return initialValue;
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
        return initialValue;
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
