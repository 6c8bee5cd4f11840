// Stand-in for Compose animation's AnimationSpec: a spring's damping and stiffness.
package unnamed;

public final class AnimationSpecProvider {
    public final float dampingRatio;
    public final float stiffness;
    public final Object visibilityThreshold;

    public AnimationSpecProvider(float dampingRatio, float stiffness, Object visibilityThreshold) {
        this.dampingRatio = dampingRatio;
        this.stiffness = stiffness;
        this.visibilityThreshold = visibilityThreshold;
    }
}
