// Stand-in for a Compose child animation of a transition: the float value it animates.
package unnamed;

public final class TransitionInstance {
    public final float initialValue;
    public final float targetValue;

    public TransitionInstance(float initialValue, float targetValue) {
        this.initialValue = initialValue;
        this.targetValue = targetValue;
    }
}
